/*
 * Shows the goods inside one package of a cached ship order as a vertical list. The `index`
 * argument picks the package. `setViews` rebuilds the order from the JSON text held in `CacheData`
 * and gives that package's `infoList` to the adapter. Page start and end are recorded with
 * `BaiduUtil` in `onCreate` and `onDestroy`, under the same page name.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.CacheData
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.databinding.ActivityShowBoxItemBinding
import com.pelredor.cn.view.adapter.ShowBoxItemRecyclerViewAdapter
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import timber.log.Timber

class ActivityShowBoxItem : BaseActivity(){

    /**
     * Position in `listPackages` of the parsed order; a value outside its range fails at the
     * lookup in `setViews`.
     */
    @get:Arg
    var index: Int by argExtra()

    private lateinit var binding: ActivityShowBoxItemBinding

    private lateinit var mShowBoxItemRecyclerViewAdapter: ShowBoxItemRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityShowBoxItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("index: $index")

        BaiduUtil.recordPageStart(this, "商品明細")

        setTitle("")
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        setViews()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        BaiduUtil.recordPageEnd(this, "商品明細")

        super.onDestroy()
    }

    fun setViews(){
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvList.layoutManager = manager
        binding.rvList.setHasFixedSize(true)
        // The order is parsed again from cached text on each call, and no `JSONException` is
        // caught here.
        val entityOrder = EntityShipOrder(JSONObject(CacheData.extraByShipOrder))
        val packageItem = entityOrder.listPackages[index]
        mShowBoxItemRecyclerViewAdapter = ShowBoxItemRecyclerViewAdapter(this, packageItem.infoList)
        binding.rvList.adapter = mShowBoxItemRecyclerViewAdapter
    }

}
