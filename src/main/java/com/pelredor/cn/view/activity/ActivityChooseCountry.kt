/*
 * Lets the user pick an address as a country followed by up to three nested area levels, and hands
 * the chosen names and ids back to the caller as an activity result. onCreate fetches the country
 * list. Once setSelectedCountry is called with a country, the area tree for that country is
 * fetched, and setChildList shows its top entries. setSelectedArea then moves one level deeper on
 * each pick by swapping the contents of mChildList with cached per-level lists. When a picked item
 * has no children, or the tree is empty, returnData finishes the screen. Tapping a header title
 * calls setSelectedItemView, which clears the deeper selections and shows that level's list again.
 */
package com.pelredor.cn.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetCountryAreaTreeByCode
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.databinding.ActivityChooseCountryBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.AddressChooseAreaRecyclerViewAdapter
import com.pelredor.cn.view.adapter.CountryRecyclerViewAdapterV2
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityChooseCountry : BaseActivity() {

    internal lateinit var binding : ActivityChooseCountryBinding
    /**
     * True from a request's onStart until its onFinish. The delayed loading check reads it, so a
     * request that ends within 600 ms never shows the loading view.
     */
    internal var mIsCallAPI = false
    private val serverApiRepository : ServerApiRepository by inject()
    private lateinit var mCountryRecyclerViewAdapterV2: CountryRecyclerViewAdapterV2
    private lateinit var mAddressChooseAreaRecyclerViewAdapter: AddressChooseAreaRecyclerViewAdapter
    /**
     * The country adapter was given this exact list, so it is only ever cleared and refilled in
     * place, never reassigned.
     */
    private val mCountryListV2 = ArrayList<EntityGetCountryList.ListItem>()
    /**
     * Backing list of the area adapter. It always holds whichever level is on screen, copied from
     * one of the three level caches below.
     */
    private val mChildList = ArrayList<EntityGetCountryAreaTreeByCode.ChildList>()
    /**
     * Level caches: Level2 holds the tree's top entries, Level3 the children of the picked level-2
     * item and Level4 the children of the picked level-3 item. The Level2 and Level3 caches are
     * what setSelectedItemView copies back when a header is tapped.
     */
    private val mChildListLevel2 = ArrayList<EntityGetCountryAreaTreeByCode.ChildList>()
    private val mChildListLevel3 = ArrayList<EntityGetCountryAreaTreeByCode.ChildList>()
    private val mChildListLevel4 = ArrayList<EntityGetCountryAreaTreeByCode.ChildList>()
    private var mSelectedCountry : EntityGetCountryList.ListItem?=null
    internal lateinit var mEntityGetCountryList : EntityGetCountryList
    internal lateinit var mEntityGetCountryAreaTreeByCode : EntityGetCountryAreaTreeByCode
    /**
     * The level name and id pairs are sent unchanged as result extras. An empty string means that
     * level has not been picked.
     */
    private var mSelectedLevel1 = ""
    private var mSelectedLevel1Id = ""
    private var mSelectedLevel2 = ""
    private var mSelectedLevel2Id = ""
    private var mSelectedLevel3 = ""
    private var mSelectedLevel3Id = ""
    private var mSelectedLevel4 = ""
    private var mSelectedLevel4Id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityChooseCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with recordPageEnd in finish, under the same page label.
        BaiduUtil.recordPageStart(this, "國家/州省")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            it.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        val manager1 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        this.binding.rvCountryList.layoutManager = manager1
        this.binding.rvCountryList.setHasFixedSize(true)
        this.mCountryRecyclerViewAdapterV2 = CountryRecyclerViewAdapterV2(this, this.mCountryListV2)
        this.binding.rvCountryList.adapter = this.mCountryRecyclerViewAdapterV2

        val manager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        this.binding.rvChildList.layoutManager = manager2
        this.binding.rvChildList.setHasFixedSize(true)
        this.mAddressChooseAreaRecyclerViewAdapter = AddressChooseAreaRecyclerViewAdapter(this, this.mChildList)
        this.binding.rvChildList.adapter = this.mAddressChooseAreaRecyclerViewAdapter

        // Tapping the country header resets every level below the country and shows the country
        // list again.
        this.binding.tvCountryTitle.setOnClickListener {
            setSelectedItemView("1")
        }

        getCountryListV2()
    }

    /**
     * Recording the page end here covers every call to finish(), including the one made by
     * returnData.
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "國家/州省")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The repository receives a lambda that builds the listener. Every callback except onStart
     * checks isFinishing, so no view or state is touched once the screen is closing.
     */
    private fun getCountryListV2(){
        serverApiRepository.getCountryListV2({ object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after a short delay
                binding.viewLoading.root.postDelayed({
                    if(!isFinishing && mIsCallAPI){
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                if(!isFinishing){
                    this@ActivityChooseCountry.mEntityGetCountryList =
                        EntityGetCountryList(result)
                    this@ActivityChooseCountry.setViewV2()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if(!isFinishing){
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if(!isFinishing){
                    setError(message)
                }
            }

            /**
             * The flag is cleared only while the screen is not finishing. The loading view is
             * hidden only if the delayed post had already shown it.
             */
            override fun onFinish() {
                if(!isFinishing){
                    mIsCallAPI = false
                    if(binding.viewLoading.root.visibility == View.VISIBLE){
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        } })
    }

    /**
     * Unlike the country request, this one hides the country list as soon as it starts. On
     * failure, setError then hides the whole list area, and the retry button fetches the country
     * list rather than the tree.
     */
    private fun getCountryAreaTreeByCode(country_code:String){
        serverApiRepository.getCountryAreaTreeByCode(country_code, { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                // The country list is hidden before the tree arrives. The delayed loading view
                // fills that gap.
                binding.rvCountryList.visibility = View.GONE
                binding.viewLoading.root.postDelayed({
                    if(!isFinishing && mIsCallAPI){
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                if(!isFinishing){
                    this@ActivityChooseCountry.mEntityGetCountryAreaTreeByCode =
                        EntityGetCountryAreaTreeByCode(result)
                    this@ActivityChooseCountry.setChildList()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if(!isFinishing){
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if(!isFinishing){
                    setError(message)
                }
            }

            override fun onFinish() {
                if(!isFinishing){
                    mIsCallAPI = false
                    if(binding.viewLoading.root.visibility == View.VISIBLE){
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        } })
    }

    /**
     * Also runs after a successful retry, so it clears any error view that is showing before it
     * fills and shows the country list.
     */
    internal fun setViewV2(){
        this.binding.viewError.root.visibility = View.GONE
        this.binding.viewLoading.root.visibility = View.GONE
        this.mCountryListV2.clear()
        this.mCountryListV2.addAll(mEntityGetCountryList.itemList)
        this.mCountryRecyclerViewAdapterV2.notifyDataSetChanged()
        this.binding.rvCountryList.visibility = View.VISIBLE
        this.binding.llListArea.visibility = View.VISIBLE
    }

    /**
     * The country itself is stored as level 1. Its code, not its id, is the key used to fetch the
     * area tree.
     */
    fun setSelectedCountry(item:EntityGetCountryList.ListItem){
        this.mSelectedCountry = item
        this.binding.tvCountryTitle.text = item.name
        this.binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
        this.mSelectedLevel1 = item.name
        this.mSelectedLevel1Id = item.id
        getCountryAreaTreeByCode(item.code)
    }

    /**
     * A non-empty tree shows its top entries and keeps a copy in mChildListLevel2 so the state
     * header can restore them later. An empty tree returns at once with only the country and
     * whatever deeper levels are already stored.
     */
    internal fun setChildList(){
        if(this.mEntityGetCountryAreaTreeByCode.itemList.size > 0){
            this.binding.vCountryLine.visibility = View.GONE
            this.binding.llStateRoot.visibility = View.VISIBLE
            this.binding.rvCountryList.visibility = View.GONE
            this.mChildList.clear()
            this.mChildList.addAll(this.mEntityGetCountryAreaTreeByCode.itemList)
            this.mAddressChooseAreaRecyclerViewAdapter.notifyDataSetChanged()
            this.binding.rvChildList.visibility = View.VISIBLE
            this.mChildListLevel2.clear()
            this.mChildListLevel2.addAll(this.mEntityGetCountryAreaTreeByCode.itemList)
        }else{
            returnData()
        }
    }

    /**
     * Works in two steps: it first stores the name and id for the item's level, then either
     * descends into the item's children or returns. Example: a level "2" item with three children
     * fills mChildListLevel3 with those three, shows them and makes the state header tappable. The
     * same item with no children goes straight to returnData with level 2 set.
     */
    fun setSelectedArea(item: EntityGetCountryAreaTreeByCode.ChildList){
        when (item.level) {
            "2" -> {
                this.binding.tvStateTitle.text = item.name
                mSelectedLevel2 = item.name
                mSelectedLevel2Id = item.id
            }
            "3" -> {
                this.binding.vLineState.visibility = View.GONE
                this.binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                this.binding.llLevel3.visibility = View.VISIBLE
                this.binding.tvLevel3Title.text = item.name
                mSelectedLevel3 = item.name
                mSelectedLevel3Id = item.id
            }
            "4" -> {
                mSelectedLevel4 = item.name
                mSelectedLevel4Id = item.id
            }
        }
        // A null or empty child list marks a leaf, which ends the selection.
        if(!item.childList.isNullOrEmpty()){
            this.mChildList.clear()
            when (item.level) {
                "2" -> {
                    this.mChildListLevel3.clear()
                    this.mChildListLevel3.addAll(item.childList)
                    this.mChildList.addAll(this.mChildListLevel3)
                    this.binding.tvStateTitle.text = item.name
                    this.binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                    this.binding.vLineState.visibility = View.GONE
                    this.binding.llLevel3.visibility = View.VISIBLE
                    // The state header only becomes tappable after a level-2 item with children
                    // has been picked.
                    this.binding.llStateRoot.setOnClickListener {
                        setSelectedItemView("2")
                    }
                }
                "3" -> {
                    this.mChildListLevel4.clear()
                    this.mChildListLevel4.addAll(item.childList)
                    this.mChildList.addAll(this.mChildListLevel4)
                    this.binding.tvLevel3Title.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                    this.binding.vLineLevel3.visibility = View.GONE
                    this.binding.tvLevel3Title.text = item.name
                    // An empty level-3 name is shown as "----". In that case the level-3 header
                    // gets no click listener, so the user cannot go back to a level that was
                    // picked automatically.
                    this.binding.tvLevel3Title.text = if(item.name.isEmpty()){
                        "----"
                    }else{
                        item.name
                    }
                    this.binding.llLevel4.visibility = View.VISIBLE
                    if(item.name.isNotEmpty()){
                        this.binding.llLevel3.setOnClickListener {
                            setSelectedItemView("3")
                        }
                    }else{
                        this.binding.llLevel3.setOnClickListener(null)
                    }
                }
            }
            // Only called after the list contents have been replaced.
            this.mAddressChooseAreaRecyclerViewAdapter.notifyDataSetChanged()
            // An unnamed level-3 entry is selected automatically
            if(mChildList[0].level=="3" && mChildList[0].name.isEmpty()){
                this.binding.vLineLevel3.visibility = View.VISIBLE
                // The recursive call stores level 3 with an empty name and id. It then shows that
                // item's level-4 children, or, if it has none, returns the result straight away,
                // so the user never sees the unnamed entry.
                setDefaultLevel3(mChildList[0])
            }
        }else{
            returnData()
        }
    }

    /**
     * Exists only to give the automatic level-3 pick its own entry point into setSelectedArea.
     */
    private fun setDefaultLevel3(item: EntityGetCountryAreaTreeByCode.ChildList){
        setSelectedArea(item)
    }

    /**
     * All eight extras are always present, keyed by the field names, and unpicked levels are sent
     * as empty strings. finish() here also records the page end.
     */
    private fun returnData(){
        val intent = Intent()
        intent.putExtra("mSelectedLevel1", mSelectedLevel1)
        intent.putExtra("mSelectedLevel2", mSelectedLevel2)
        intent.putExtra("mSelectedLevel3", mSelectedLevel3)
        intent.putExtra("mSelectedLevel4", mSelectedLevel4)
        intent.putExtra("mSelectedLevel1Id", mSelectedLevel1Id)
        intent.putExtra("mSelectedLevel2Id", mSelectedLevel2Id)
        intent.putExtra("mSelectedLevel3Id", mSelectedLevel3Id)
        intent.putExtra("mSelectedLevel4Id", mSelectedLevel4Id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * "1" clears levels 2 to 4 and goes back to the country list. The level-1 values stay until
     * setSelectedCountry overwrites them. "2" clears levels 3 and 4 and restores the level-2
     * cache. "3" clears level 4 and restores the level-3 cache. Each reset header shows the
     * common_choose text in the primary dark colour.
     */
    private fun setSelectedItemView(clickIndex:String){
        when (clickIndex) {
            "1" -> {
                mSelectedLevel2 = ""
                mSelectedLevel2Id = ""
                mSelectedLevel3 = ""
                mSelectedLevel3Id = ""
                mSelectedLevel4 = ""
                mSelectedLevel4Id = ""
                // mChildList keeps its current contents in this case. Only its view is hidden
                // until a new tree arrives.
                this.binding.rvChildList.visibility = View.GONE
                this.binding.rvCountryList.visibility = View.VISIBLE
                this.binding.tvCountryTitle.text = getString(R.string.common_choose)
                this.binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                this.binding.vCountryLine.visibility = View.VISIBLE
                this.binding.llStateRoot.visibility = View.GONE
                this.binding.tvStateTitle.text = getString(R.string.common_choose)
                this.binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                this.binding.vLineState.visibility = View.VISIBLE
                this.binding.llLevel3.visibility = View.GONE
                this.binding.tvLevel3Title.text = getString(R.string.common_choose)
                this.binding.tvLevel3Title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                this.binding.vLineLevel3.visibility = View.VISIBLE
                this.binding.llLevel4.visibility = View.GONE
            }
            "2" -> {
                mSelectedLevel3 = ""
                mSelectedLevel3Id = ""
                mSelectedLevel4 = ""
                mSelectedLevel4Id = ""
                this.binding.tvStateTitle.text = getString(R.string.common_choose)
                this.binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                this.binding.vLineState.visibility = View.VISIBLE
                this.binding.llLevel3.visibility = View.GONE
                this.binding.tvLevel3Title.text = getString(R.string.common_choose)
                this.binding.tvLevel3Title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                this.binding.vLineLevel3.visibility = View.VISIBLE
                this.binding.llLevel4.visibility = View.GONE
                this.mChildList.clear()
                this.mChildList.addAll(this.mChildListLevel2)
            }
            "3" -> {
                mSelectedLevel4 = ""
                mSelectedLevel4Id = ""
                this.binding.tvLevel3Title.text = getString(R.string.common_choose)
                this.binding.tvLevel3Title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                this.binding.vLineLevel3.visibility = View.VISIBLE
                this.binding.llLevel4.visibility = View.GONE
                this.mChildList.clear()
                this.mChildList.addAll(this.mChildListLevel3)
            }
        }
        // Runs for every clickIndex, including "1", which does not change mChildList.
        this.mAddressChooseAreaRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Serves failures from both requests. Its retry button always restarts from the country list,
     * whichever request failed.
     */
    internal fun setError(errorMsg:String){
        this.binding.llListArea.visibility = View.GONE
        this.binding.viewError.root.visibility = View.VISIBLE
        this.binding.viewError.tvErrorMsg.text = errorMsg
        this.binding.viewError.btnDoRetry.setOnClickListener {
            getCountryListV2()
        }
    }

}
