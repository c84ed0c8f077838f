/*
 * Shows a list of countries fetched from the server and hands the tapped country back to the
 * calling activity as its result. onCreate sets up the toolbar and the recycler view, then
 * getCountryList calls the repository, whose listener callbacks switch between the loading, error
 * and list views. A successful response is parsed and copied into countryList, the list the
 * adapter was given, and setView then tells the adapter to redraw. setSelectedCountryItem puts the
 * chosen item in the result and closes the screen.
 */
package com.pelredor.cn.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.databinding.ActivityChooseCountryBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.CountryRecyclerViewAdapter2
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityChooseCountry2 : BaseActivity() {
    lateinit var binding : ActivityChooseCountryBinding
    lateinit var entityGetCountryList: EntityGetCountryList
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * True from onStart until onFinish, so the delayed loading check can tell whether the call is
     * still running.
     */
    var mIsCallAPI: Boolean = false
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private val countryList = ArrayList<EntityGetCountryList.ListItem>()
    private lateinit var mCountryRecyclerViewAdapter: CountryRecyclerViewAdapter2
    private var selectedCountryItem : EntityGetCountryList.ListItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")
        binding = ActivityChooseCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run{
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityChooseCountry2, R.drawable.color_action_bar))
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCountryList.layoutManager = manager
        binding.rvCountryList.setHasFixedSize(true)
        // Passing the activity lets the adapter reach its public methods, such as
        // setSelectedCountryItem.
        mCountryRecyclerViewAdapter = CountryRecyclerViewAdapter2(this@ActivityChooseCountry2, countryList)
        binding.rvCountryList.adapter = mCountryRecyclerViewAdapter


        // Tapping the title drops any selection and shows the country list again, hiding the state
        // views.
        binding.tvCountryTitle.setOnClickListener{
            binding.tvCountryTitle.text = getString(R.string.common_choose)
            binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            selectedCountryItem = null

            binding.rvCountryList.visibility = View.VISIBLE
            binding.vCountryLine.visibility = View.VISIBLE
            binding.rvStateList.visibility = View.GONE
            binding.llStateRoot.visibility = View.INVISIBLE
        }

        getCountryList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun getCountryList(){
        serverApiRepository.getCountryListV2({ object : OnCallServerListener{
            override fun onStart() {
                mIsCallAPI = true
                // ถ้าการ call ใช้เวลามากกว่า 600 ms ขึ้นไป ให้เปิด loading
                binding.viewLoading.root.postDelayed({
                    // The check runs 600 ms after onStart. If the call ends after 400 ms, onFinish
                    // has already cleared mIsCallAPI, so the spinner never shows.
                    if (!isFinishing) {
                        if (mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                // Each callback checks isFinishing so that a late response does not touch the
                // views of a closing screen.
                if (!isFinishing) {
                    // setView reads this lateinit field, so it must be assigned before setView
                    // runs.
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
                if (!isFinishing) {
                    mIsCallAPI=false
                    // This hides the spinner only if the delayed check had shown it, which happens
                    // when the call took longer than 600 ms.
                    if (binding.viewLoading.root.visibility == View.VISIBLE) {
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }

        } })
    }

    fun setView(){
        binding.viewError.root.visibility = View.GONE
        binding.viewLoading.root.visibility = View.GONE

        // Clearing before adding stops a retry or repeat load from listing countries twice.
        countryList.clear()
        countryList.addAll(entityGetCountryList.itemList)
        mCountryRecyclerViewAdapter.notifyDataSetChanged()

        binding.rvCountryList.visibility = View.VISIBLE
        binding.llListArea.visibility = View.VISIBLE
    }

    fun setSelectedCountryItem(item : EntityGetCountryList.ListItem){
        this.selectedCountryItem = item
        val intent = Intent()
        // The caller reads the chosen item back under the "country" key.
        intent.putExtra("country", this.selectedCountryItem!!)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun setError(errorMsg:String){
        binding.llListArea.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Each error replaces the listener, so a retry starts one new call and its onStart runs
        // again.
        binding.viewError.btnDoRetry.setOnClickListener{
            getCountryList()
        }
    }
}
