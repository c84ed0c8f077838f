/*
 * Shows a tree of Yahoo auction categories fetched from the server, one level at a time. It starts
 * at the root id "0". Picking a row adds a breadcrumb and loads that category's children. Tapping
 * a breadcrumb trims the trail back to it and reloads its level. The confirm button acts on the
 * last picked category in one of three modes set by the launch arguments: create a custom category
 * on the server, return the pick to the caller, or open an item list for it.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetCategory
import com.pelredor.cn.databinding.ActivityChooseCategoryBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.GetCategoryRecyclerViewAdapter
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

/**
 * The generated starter also offers start-for-result, which the filter mode relies on to hand back
 * category_id and category_name.
 */
@MakeActivityStarter(includeStartForResult = true)
class ActivityChooseCategory : BaseActivity() {
    /**
     * When true, confirm sends the pick to the server as a custom category and closes. It wins
     * over mIsFilter if both are set.
     */
    @get:Arg
    var mIsCreateCustomCategory: Boolean by argExtra()
    /**
     * When true (and not create mode), confirm returns the pick via setResult. If both flags are
     * false, confirm opens the items screen instead.
     */
    @get:Arg
    var mIsFilter: Boolean by argExtra()

    /**
     * Resolved from the Koin scope on first use, so the repository is not looked up until the
     * first category fetch.
     */
    private val serverApiRepository: ServerApiRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ServerApiRepository>() }

    internal lateinit var binding: ActivityChooseCategoryBinding

    /**
     * Replaced on every successful fetch; setView reads it, so setView must only run after a parse
     * has succeeded.
     */
    lateinit var mEntityGetCategory: EntityGetCategory

    private lateinit var mGetCategoryRecyclerViewAdapter: GetCategoryRecyclerViewAdapter

    /**
     * True while a category request is in flight. The delayed loading view checks it, so a
     * response that arrives within 600 ms never shows the spinner.
     */
    internal var mIsCallAPI: Boolean = false

    //選到的 category
    private var mSelectedCategory: EntityGetCategory.ListItem? = null

    /**
     * The same list instance is handed to the adapter. setView and setSelectedCategory change it
     * in place and then notify that adapter rather than building a new one.
     */
    private var mList = ArrayList<EntityGetCategory.ListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressDialog.setMessage(getString(R.string.loading_update))

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            it.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        binding.rvCategoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCategoryList.setHasFixedSize(true)
        mGetCategoryRecyclerViewAdapter = GetCategoryRecyclerViewAdapter(this, mList)
        binding.rvCategoryList.adapter = mGetCategoryRecyclerViewAdapter
        binding.rvCategoryList.isNestedScrollingEnabled = false

        // Going back to the root drops the selection and every breadcrumb, so confirm shows the
        // "not chosen" toast until a new row is picked.
        binding.tvYahooRoot.setOnClickListener {
            mSelectedCategory = null
            binding.llSelectedCategoryBlock.removeAllViews()
            getYCategory("0")
        }

        if (mIsCreateCustomCategory) {
            BaiduUtil.recordPageStart(this, "商品分類清單：新增")
            binding.btnConfirm.text = getString(R.string.common_add)
        }

        // Filter mode records no page start and keeps the layout's default button text.
        if (!mIsCreateCustomCategory && !mIsFilter) {
            BaiduUtil.recordPageStart(this, "商品分類清單：搜尋")
            binding.btnConfirm.text = getString(R.string.common_search)
        }

        binding.btnConfirm.setOnClickListener {
            Timber.d("mIsCreateCustomCategory: $mIsCreateCustomCategory")

            if (mSelectedCategory == null) {
                Toast.makeText(this, R.string.category_not_choose, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            Timber.d("id: " + mSelectedCategory!!.id)
            Timber.d("name: " + mSelectedCategory!!.name)

            // A selection is guaranteed non-null from here, since the null case returned above.
            if (mIsCreateCustomCategory) {
                createCustomCategory()
            } else {
                if (mIsFilter) {
                    val bundle = Bundle()
                    bundle.putString("category_id", mSelectedCategory!!.id)
                    bundle.putString("category_name", mSelectedCategory!!.name)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    this@ActivityChooseCategory.setResult(androidx.appcompat.app.AppCompatActivity.RESULT_OK, intent)
                    this@ActivityChooseCategory.finish()
                } else {
                    mSelectedCategory?.let { category ->
                        ActivityShowItemsByCategoryStarter.start(
                            this,
                            category.id,
                            category.name,
                            PlatformType.YAHOO_AUCTION.id
                        )
                    }
                }
            }
        }

        // Each fresh screen opens at the root level.
        getYCategory("0")
    }

    /**
     * Page-end logging mirrors the page-start conditions in onCreate, so filter mode logs neither.
     */
    override fun finish() {
        super.finish()

        if (mIsCreateCustomCategory) {
            BaiduUtil.recordPageEnd(this, "商品分類清單：新增")
        }

        if (!mIsCreateCustomCategory && !mIsFilter) {
            BaiduUtil.recordPageEnd(this, "商品分類清單：搜尋")
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    //Get yahoo category
    private fun getYCategory(id: String) {
        // Requests the children of the category with this id. Only a root ("0") failure replaces
        // the screen with the retry view; deeper failures just toast, and the list stays as it
        // was.
        serverApiRepository.getCategory(
            id,
            PlatformType.YAHOO_AUCTION.id,
            { object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true

                    //loading 延遲 0.6 秒才顯示
                    binding.viewLoading.root.postDelayed({
                        if (!isFinishing) {
                            if (mIsCallAPI) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Callbacks can arrive after the user left, so every handler skips UI work
                    // once the activity is finishing.
                    if (!isFinishing) {
                        try {
                            mEntityGetCategory = EntityGetCategory(result)
                            setView()
                        } catch (e: Exception) {
                            // A parse failure is only logged; the list and error view are left
                            // unchanged.
                            Timber.e(e)
                        }

                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (id == "0")
                            setError(message)
                        else
                            Toast.makeText(this@ActivityChooseCategory, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (id == "0")
                            setError(message)
                        else
                            Toast.makeText(this@ActivityChooseCategory, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false

                        binding.viewLoading.root.visibility = View.GONE
                    }
                }

            } })
    }

    //建立自定義清單
    private fun createCustomCategory() {
        // Sends the selected category's id and parent_id. The blocking progress dialog keeps the
        // user from pressing confirm again meanwhile.
        serverApiRepository.createCustomCategory(
            mSelectedCategory!!.id,
            mSelectedCategory!!.parent_id,
            { object : OnCallServerListener {
                override fun onStart() {
                    progressDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        try {
                            // Raises the shared "custom categories changed" flag before closing.
                            ToolsUtil.hasCustomCategoryChanged(true)
                            createDone()
                        } catch (e: Exception) {
                            Timber.e(e)
                            Toast.makeText(this@ActivityChooseCategory, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                        }

                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivityChooseCategory, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivityChooseCategory, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    // If this runs after createDone has called finish(), the isFinishing guard
                    // skips it. That is why createDone dismisses the dialog itself.
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }
                }

            } })
    }

    //Set category list
    internal fun setView() {
        // Clears the loading flag too, so a pending delayed spinner will not appear after data is
        // shown.
        mIsCallAPI = false
        binding.viewError.root.visibility = View.GONE

        mList.clear()
        mList.addAll(mEntityGetCategory.itemList)
        mGetCategoryRecyclerViewAdapter.notifyDataSetChanged()
    }

    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Retry always reloads the root, matching the only case in which the error view is shown.
        binding.viewError.btnDoRetry.setOnClickListener {
            getYCategory("0")
        }
    }

    internal fun createDone() {
        if (!isFinishing) {
            progressDialog.dismiss()
            finish()
        }
    }

    /**
     * Public entry point for picking a row. It becomes the current selection, a breadcrumb is
     * appended, and its children are fetched.
     */
    fun setSelectedCategory(item: EntityGetCategory.ListItem) {
        mSelectedCategory = item

        // The old level is emptied at once, so stale rows cannot be tapped while the child request
        // runs.
        mList.clear()
        mGetCategoryRecyclerViewAdapter.notifyDataSetChanged()

        val view = View.inflate(this@ActivityChooseCategory, R.layout.item_selected_category, null)
        val layoutItemBlock = view.findViewById<RelativeLayout>(R.id.rlItemBlock)
        val tvCategoryName = view.findViewById<TextView>(R.id.tvCategoryName)
        val imgChecked = view.findViewById<ImageView>(R.id.imgChecked)

        // The position is 1-based and equals the breadcrumb's index plus one. For example, with
        // two crumbs already shown, the new one gets position 3 and lands at index 2.
        item.position = binding.llSelectedCategoryBlock.childCount + 1
        tvCategoryName.text = item.name

        layoutItemBlock.setOnClickListener {
            Timber.d("item click: " + item.id)
            Timber.d("item position: " + item.position)

            mSelectedCategory = item

            imgChecked.visibility = View.VISIBLE
            tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

            // Keeps only this crumb and those before it, so later picks append right after it.
            removeViewFromLayout(item.position)
            getYCategory(item.id)
        }

        binding.llSelectedCategoryBlock.addView(view)

        val count = binding.llSelectedCategoryBlock.childCount
        // Resets the check mark and colour of every earlier crumb. For position 3 and count 3, i=1
        // and i=2 reset the children at indexes 0 and 1, leaving the new crumb at index 2
        // untouched.
        for (i in 0 until count) {
            if ((i > 0) && (i < item.position)) {
                val v = binding.llSelectedCategoryBlock.getChildAt(i - 1)

                val imgCheck = v.findViewById<ImageView>(R.id.imgChecked)
                (imgCheck as ImageView).visibility = View.GONE

                val tvCategoryNameItem = v.findViewById<TextView>(R.id.tvCategoryName)
                (tvCategoryNameItem as TextView).setTextColor(ContextCompat.getColor(this@ActivityChooseCategory, android.R.color.black))
            }
        }

        getYCategory(item.id)
    }

    //Remove view from layout
    private fun removeViewFromLayout(position: Int) {
        // Removes the crumbs after the given 1-based position. For example, with 3 crumbs and
        // position 1, removeViews(1, 2) leaves only index 0. For position 3 nothing is removed,
        // because the tapped crumb is already last.
        if (position < binding.llSelectedCategoryBlock.childCount) {
            //remove item
            binding.llSelectedCategoryBlock.removeViews(position, binding.llSelectedCategoryBlock.childCount - position)
        }
    }

}
