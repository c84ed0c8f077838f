/*
 * Loads a country list from the server, shows it as a vertical list and hands the picked entry
 * back to the launching activity. onCreate sets up the toolbar and binds RegionRecyclerViewAdapter
 * to mCountryList, then calls getCountryList. The listener built for that request moves the screen
 * between states. A delayed loading view is shown while the call runs, setView shows the parsed
 * list on success, and setError shows the message with a retry button on failure or error.
 * setSelectedCountryItem puts the chosen item in the result and finishes.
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
import com.pelredor.cn.view.adapter.RegionRecyclerViewAdapter
import java.io.Serializable
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityChooseRegion : BaseActivity() {

    private lateinit var binding: ActivityChooseRegionBinding

    private val serverApiRepository: ServerApiRepository by inject()
    private lateinit var mRegionRecyclerViewAdapter: RegionRecyclerViewAdapter

    private lateinit var entityGetCountryList: EntityGetCountryList
    /**
     * Given to the adapter once; setView clears and refills it rather than replacing it, then
     * notifies the adapter.
     */
    private val mCountryList = ArrayList<EntityGetCountryList.ListItem>()
    private lateinit var mSelectedCountryItem: EntityGetCountryList.ListItem

    /**
     * Set in onStart and cleared by setView or setError; a loading view shown by the delayed
     * runnable depends on it still being true after 600 ms.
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
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityChooseRegion, R.drawable.color_action_bar))
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }


        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvRegionList.apply {
            layoutManager = manager
            setHasFixedSize(true)
        }
        mRegionRecyclerViewAdapter = RegionRecyclerViewAdapter(this, mCountryList)
        binding.rvRegionList.adapter = mRegionRecyclerViewAdapter

        getCountryList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    private fun getCountryList() {
        // The trailing lambda returns the listener that receives this request's callbacks.
        serverApiRepository.getCountryListV2 {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Show the loading view only if the call is still running after a short delay
                    binding.viewLoading.root.postDelayed({
                        // Example: a reply at 400 ms has already cleared the flag, so loading
                        // never flashes; with no reply by 600 ms it becomes visible until setView
                        // or setError hides it.
                        if (!isFinishing) {
                            if (mIsCallAPI) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Skipping work when the activity is finishing avoids touching views of a
                    // closing screen.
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
     * Hides the loading view and the list area; retry calls getCountryList again, which re-arms
     * the loading delay.
     */
    fun setError(errorMsg: String) {
        mIsCallAPI = false
        binding.apply {
            viewLoading.root.visibility = View.GONE
            llListArea.visibility = View.GONE
            viewError.root.visibility = View.VISIBLE
            viewError.tvErrorMsg.text = errorMsg
            viewError.btnDoRetry.setOnClickListener {
                getCountryList()
            }
        }
    }

    /**
     * Clear then addAll keeps retries from duplicating rows, and the list area is made visible
     * again after an earlier error hid it.
     */
    fun setView() {
        mIsCallAPI = false
        binding.viewLoading.root.visibility = View.GONE
        binding.viewError.root.visibility = View.GONE
        this.mCountryList.clear()
        this.mCountryList.addAll(entityGetCountryList.itemList)
        mRegionRecyclerViewAdapter.notifyDataSetChanged()
        binding.rvRegionList.visibility = View.VISIBLE
        binding.llListArea.visibility = View.VISIBLE
    }

    /**
     * ListItem must be Serializable for the cast; the caller reads the result from the "country"
     * extra.
     */
    fun setSelectedCountryItem(item: EntityGetCountryList.ListItem) {
        this.mSelectedCountryItem = item

        val intent = Intent()
        intent.putExtra("country", mSelectedCountryItem as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

}
