/*
 * Lets the user pick a province, then a city, then a district from a region tree fetched from the
 * server, and returns the choice to the caller as an OK result. onCreate wires three lists, each
 * with its own adapter over a backing list, then starts the fetch. On success setView fills the
 * province list, and on failure setError shows a retry view. setSelectedProvinceItem receives each
 * chosen item and moves one level deeper, and returnData ends the activity once the chain is
 * complete. Only one list is shown at a time, and the title views act as breadcrumbs that reset
 * deeper choices.
 */
package com.pelredor.cn.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityCountryLevelTreeByCode
import com.pelredor.cn.databinding.ActivityChooseProvinceBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.ProvinceRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityChooseProvince : BaseActivity() {

    private val serverApiRepository: ServerApiRepository by inject()

    internal lateinit var binding: ActivityChooseProvinceBinding

    /**
     * True while the tree request is pending. It decides whether the delayed loading overlay still
     * appears, and setView() or setError() clears it.
     */
    internal var mIsCallAPI = false

    /**
     * Assigned only after the server JSON parses. setView reads it, so setView must run only after
     * a successful parse.
     */
    internal lateinit var mEntityCountryLevelTreeByCode: EntityCountryLevelTreeByCode
    private lateinit var mProvinceRecyclerViewAdapter: ProvinceRecyclerViewAdapter
    /**
     * The three backing lists are cleared and refilled in place, then their adapter is notified.
     * They are never reassigned.
     */
    private val mProvinceList = ArrayList<EntityCountryLevelTreeByCode.Item>()

    private lateinit var mCityRecyclerViewAdapter: ProvinceRecyclerViewAdapter
    private val mCityList = ArrayList<EntityCountryLevelTreeByCode.Item>()

    private lateinit var mDistrictRecyclerViewAdapter: ProvinceRecyclerViewAdapter
    private val mDistrictList = ArrayList<EntityCountryLevelTreeByCode.Item>()

    /**
     * The province must be non-null before returnData runs. The city and district may stay null,
     * and returnData maps them to "" and "0".
     */
    private var mSelectedProvinceItem: EntityCountryLevelTreeByCode.Item? = null
    private var mSelectedCityItem: EntityCountryLevelTreeByCode.Item? = null
    private var mSelectedDistrictItem: EntityCountryLevelTreeByCode.Item? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityChooseProvinceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mContext = this

        // Paired with recordPageEnd in finish(), so every exit through finish() closes the page
        // record.
        BaiduUtil.recordPageStart(mContext, "省份/城市/縣區")

        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.color_action_bar))
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        val province_layoutManager : LinearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvProvinceList.layoutManager = province_layoutManager
        binding.rvProvinceList.setHasFixedSize(true)
        mProvinceRecyclerViewAdapter = ProvinceRecyclerViewAdapter(mContext, mProvinceList)
        binding.rvProvinceList.adapter = mProvinceRecyclerViewAdapter

        val city_layoutManager: LinearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mCityRecyclerViewAdapter = ProvinceRecyclerViewAdapter(mContext, mCityList)
        binding.rvCityList.layoutManager = city_layoutManager
        binding.rvCityList.adapter = mCityRecyclerViewAdapter

        val district_layoutManager: LinearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mDistrictRecyclerViewAdapter = ProvinceRecyclerViewAdapter(mContext, mDistrictList)
        binding.rvDistrictList.layoutManager = district_layoutManager
        binding.rvDistrictList.adapter = mDistrictRecyclerViewAdapter

        // Tapping the province title returns to step one. It clears all three selections, shows
        // only the province list and hides the city and district breadcrumbs.
        binding.tvProvinceTitle.setOnClickListener(View.OnClickListener {
            binding.tvProvinceTitle.text = getString(R.string.common_choose)
            binding.tvCityTitle.text = getString(R.string.common_choose)

            binding.tvProvinceTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))

            mSelectedProvinceItem = null
            mSelectedCityItem = null
            mSelectedDistrictItem = null

            binding.rvProvinceList.visibility = View.VISIBLE
            binding.rvCityList.visibility = View.GONE
            binding.rvDistrictList.visibility = View.GONE

            binding.vProvinceLine.visibility = View.VISIBLE

            binding.tvCityTitle.visibility = View.GONE
            binding.vCityLine.visibility = View.GONE

            binding.tvDistrictTitle.visibility = View.GONE
            binding.vDistrictLine.visibility = View.GONE

        })

        // Acts only when the city list is hidden, which here means the district step is showing.
        // It returns to the city step and clears the city and district choices while keeping the
        // province. Tapping it on the city step does nothing.
        binding.tvCityTitle.setOnClickListener(View.OnClickListener {
            if(binding.rvCityList.visibility != View.VISIBLE){

                mSelectedCityItem = null
                mSelectedDistrictItem = null

                binding.tvCityTitle.text = getString(R.string.common_choose)
                binding.tvCityTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                binding.tvCityTitle.visibility = View.VISIBLE
                binding.rvCityList.visibility = View.VISIBLE
                binding.vCityLine.visibility = View.VISIBLE

                binding.rvProvinceList.visibility = View.GONE
                binding.vProvinceLine.visibility = View.GONE

                binding.tvDistrictTitle.visibility = View.GONE
                binding.rvDistrictList.visibility = View.GONE
                binding.vDistrictLine.visibility = View.GONE
            }

        })

        getCountryLevelTreeByCode()
    }

    /**
     * Runs both when returnData completes a choice and on any other path that calls finish().
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "省份/城市/縣區")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Switches on the item's level string: "2" is a province, "3" a city and "4" a district. Any
     * other level is ignored with no visible change. Each branch shows the next list and the
     * breadcrumb for that step.
     */
    fun setSelectedProvinceItem(item: EntityCountryLevelTreeByCode.Item) {
        when (item.level) {
            // 省
            "2" -> {
                mSelectedProvinceItem = item

                binding.tvProvinceTitle.text = mSelectedProvinceItem!!.name
                binding.tvProvinceTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black))

                binding.vProvinceLine.visibility = View.GONE
                binding.vDistrictLine.visibility = View.GONE

                binding.tvCityTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                binding.tvCityTitle.visibility = View.VISIBLE

                binding.vCityLine.visibility = View.VISIBLE

                // The city list is refilled from the chosen province's children, so a second
                // province pick replaces the earlier cities.
                mCityList.clear()
                mCityList.addAll(item.childList);
                mCityRecyclerViewAdapter.notifyDataSetChanged()

                binding.rvProvinceList.visibility = View.GONE
                binding.rvCityList.visibility = View.VISIBLE
                binding.rvDistrictList.visibility = View.GONE
            }
            // 市
            "3" -> {
                mSelectedCityItem = item

                // A city with no children ends the selection here. For example, a city whose
                // childList is empty returns with district_name "" and district_id "0".
                if (item.childList.size <= 0) {
                    returnData()
                    return
                }

                binding.tvCityTitle.text = mSelectedCityItem!!.name
                binding.tvCityTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black))

                binding.vProvinceLine.visibility = View.GONE
                binding.vCityLine.visibility = View.GONE

                binding.tvDistrictTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                binding.tvDistrictTitle.visibility = View.VISIBLE

                binding.vDistrictLine.visibility = View.VISIBLE

                mDistrictList.clear()
                mDistrictList.addAll(item.childList);
                mDistrictRecyclerViewAdapter.notifyDataSetChanged()

                binding.rvProvinceList.visibility = View.GONE
                binding.rvCityList.visibility = View.GONE
                binding.rvDistrictList.visibility = View.VISIBLE
            }
            // 區
            "4" -> {
                mSelectedDistrictItem = item

                returnData()
            }
        }
    }

    private fun getCountryLevelTreeByCode() {
        // The listener object is passed inside a lambda that returns it. The repository drives the
        // calls onStart, then one of onSuccessful, onFailed or onError, then onFinish.
        serverApiRepository.getCountryLevelTreeByCode({ object : OnCallServerListener {
            override fun onStart() {
                // Also set on a retry from the error view, so the overlay logic works the same on
                // every attempt.
                mIsCallAPI = true

                // The overlay appears only if the request is still pending after 600 ms, so fast
                // responses never flash it. setView() and setError() clear mIsCallAPI, which
                // cancels the pending show.
                binding.viewLoading.root.postDelayed({
                    if (!isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                // Each callback checks isFinishing, because the response can arrive after the user
                // has left. The views are then left untouched.
                if (!isFinishing) {
                    try {
                        // If parsing fails, the entity stays uninitialised and setView() is not
                        // called. A toast and the error view with retry are shown.
                        mEntityCountryLevelTreeByCode = EntityCountryLevelTreeByCode(result)
                        // A parse failure skips setView, so the province list keeps its old
                        // contents.
                        setView()
                    } catch (e: JSONException) {
                        Toast.makeText(this@ActivityChooseProvince, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                        setError(getString(R.string.common_system_err))
                    }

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

            /**
             * Hides the overlay after any outcome. setView also hides it, while setError relies on
             * this callback.
             */
            override fun onFinish() {
                if (!isFinishing) {
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        } })
    }

    internal fun setView() {
        // Clearing the flag here stops the delayed overlay from appearing after the data is
        // already shown.
        mIsCallAPI = false

        mProvinceList.clear()
        // Only the top level is copied into the province list. The cities and districts are read
        // from each item's childList as the user goes deeper.
        mProvinceList.addAll(mEntityCountryLevelTreeByCode.countryList)
        mProvinceRecyclerViewAdapter.notifyDataSetChanged()

        binding.viewError.root.visibility = View.GONE
        binding.llListArea.visibility = View.VISIBLE
        binding.rvProvinceList.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE
    }

    /**
     * Hides the whole list area, so any lists from an earlier attempt are hidden rather than
     * cleared.
     */
    internal fun setError(errorMsg: String) {
        mIsCallAPI = false
        binding.llListArea.visibility = View.GONE

        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The click listener is replaced on each error, so one retry tap starts exactly one new
        // request.
        binding.viewError.btnDoRetry.setOnClickListener {
            getCountryLevelTreeByCode()
        }
    }

    /**
     * Sends the names and ids of the chosen province, city and district. Missing levels become ""
     * for the name and "0" for the id. The province uses !!, so this must run only after a
     * province has been chosen, which both callers ensure.
     */
    private fun returnData() {
        val intent = Intent()
        intent.putExtra("province_name", mSelectedProvinceItem!!.name)
        intent.putExtra("province_id", mSelectedProvinceItem!!.id)
        intent.putExtra("city_name", mSelectedCityItem?.name ?: "")
        intent.putExtra("city_id", mSelectedCityItem?.id ?: "0")
        intent.putExtra("district_name", mSelectedDistrictItem?.name ?: "")
        intent.putExtra("district_id", mSelectedDistrictItem?.id ?: "0")
        // The result is set before finish(), so the caller receives RESULT_OK with this intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
