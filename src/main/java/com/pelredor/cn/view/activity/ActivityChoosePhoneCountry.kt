/*
 * Fetches a country list from the server through the injected repository, shows it in a vertical
 * list and returns the item the user picks to the caller. onCreate inflates the layout, sets up
 * the toolbar and attaches the adapter to countryList before it starts the request. The request
 * listener drives the screen. onStart arms a delayed loading view, success parses the JSON and
 * refills the list through setView, and failure or error goes to setError, which offers a retry.
 * setSelectedCountryItem closes the screen with the chosen item as its result.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.databinding.ActivityChooseRegionBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.PhoneCountryRecyclerViewAdapter
import java.io.Serializable
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityChoosePhoneCountry : BaseActivity() {

    private lateinit var binding: ActivityChooseRegionBinding

    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * Handed to the adapter at construction; setView refills this same object in place, so only
     * its contents change.
     */
    private val countryList: MutableList<EntityGetCountryList.ListItem> = ArrayList()
    private lateinit var mPhoneCountryRecyclerViewAdapter: PhoneCountryRecyclerViewAdapter
    private lateinit var entityGetCountryList: EntityGetCountryList
    private lateinit var mSelectedCountryItem: EntityGetCountryList.ListItem

    /**
     * True from onStart until setView or setError runs; the delayed check in onStart reads it to
     * decide whether loading is still shown.
     */
    var mIsCallAPI: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")


        binding = ActivityChooseRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityChoosePhoneCountry, R.drawable.color_action_bar))
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }


        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvRegionList.apply {
            layoutManager = manager
            setHasFixedSize(true)
        }
        mPhoneCountryRecyclerViewAdapter = PhoneCountryRecyclerViewAdapter(this, countryList)
        binding.rvRegionList.adapter = mPhoneCountryRecyclerViewAdapter

        getPhoneCodeList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    private fun getPhoneCodeList() {
        serverApiRepository.getCountryListV2 {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Show the loading view only if the call is still running after a short delay
                    binding.viewLoading.root.postDelayed({
                        // Example: a reply at 200 ms clears mIsCallAPI, so at 600 ms nothing is
                        // shown; a reply at 900 ms finds the loading view shown at 600 ms, and
                        // setView then hides it.
                        if (!isFinishing) {
                            if (mIsCallAPI) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Parsing and view updates are skipped once the activity is finishing.
                    if (!isFinishing) {
                        entityGetCountryList = EntityGetCountryList(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onFinish() {

                }
            }
        }
    }


    /**
     * The retry button runs the whole request again; each call replaces the earlier click
     * listener.
     */
    fun setError(errorMsg: String) {
        mIsCallAPI = false
        binding.apply {
            viewLoading.root.visibility = View.GONE
            llListArea.visibility = View.GONE
            viewError.root.visibility = View.VISIBLE
            viewError.tvErrorMsg.text = errorMsg
            viewError.btnDoRetry.setOnClickListener {
                getPhoneCodeList()
            }
        }
    }

    /**
     * Clearing before addAll stops a repeated load, such as after a retry, from stacking items
     * twice.
     */
    fun setView() {
        mIsCallAPI = false
        binding.viewLoading.root.visibility = View.GONE
        binding.viewError.root.visibility = View.GONE
        this.countryList.clear()
        this.countryList.addAll(entityGetCountryList.itemList)
        mPhoneCountryRecyclerViewAdapter.notifyDataSetChanged()
        binding.rvRegionList.visibility = View.VISIBLE
        binding.llListArea.visibility = View.VISIBLE
    }

    /**
     * The cast requires ListItem to be Serializable to go into the Intent; the caller gets it
     * under the "country" key with RESULT_OK.
     */
    fun setSelectedCountryItem(item: EntityGetCountryList.ListItem) {
        this.mSelectedCountryItem = item

        val intent = Intent()
        intent.putExtra("country", mSelectedCountryItem as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

}
