/*
 * Shows the user's saved search keywords in a pull-to-refresh list, fetched from the server on
 * every resume, on swipe and on retry. getSearchList reports back through listener callbacks. On
 * success the result is parsed into mEntityGetSearchList and copied by setView into mList, the
 * list the adapter reads. On error the error view replaces the list, and on failure a toast is
 * shown. Saving a memo in showUpdateDialog sends an update and reloads the whole list. Tapping a
 * keyword opens either an item detail or a search result screen, and onDelete opens the delete
 * screen only when the list has entries.
 */
package com.pelredor.cn.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetSearchList
import com.pelredor.cn.data.remote.entity.EntityGetSearchList.ListItem
import com.pelredor.cn.databinding.FragmentFavoriteKeywordBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityFavoriteDeleteStarter
import com.pelredor.cn.view.activity.ActivitySearchResult
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.adapter.FavoriteSearchListRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentFavoriteKeyword : BaseFragment(), FragmentFavorite.OnItemClickListener {

    companion object {
        fun newInstance(): FragmentFavoriteKeyword {
            return FragmentFavoriteKeyword()
        }
    }

    // - Variable ----------------------------------------------------------------------------------
    private lateinit var binding: FragmentFavoriteKeywordBinding

    /**
     * The adapter is given this same instance, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private val mList = ArrayList<ListItem>()
    /**
     * Assigned only in the success callback, and setView reads it, so setView must only run after
     * a successful load.
     */
    private lateinit var mEntityGetSearchList: EntityGetSearchList

    // - Adapter -----------------------------------------------------------------------------------
    private lateinit var mFavoriteSearchListRecyclerViewAdapter: FavoriteSearchListRecyclerViewAdapter

    // - Local and global variable -----------------------------------------------------------------
    private var mIsCallAPI = false

    // - DI ----------------------------------------------------------------------------------------
    private val serverApiRepository: ServerApiRepository by inject()

    // - Life Cycle --------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy, which uses the same label.
        BaiduUtil.recordPageStart(requireContext(), "收藏：關鍵字")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Binding variable
        binding = FragmentFavoriteKeywordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Emptying the list before the request clears the screen at once. The spinner is switched
        // off again in onFinish or setView.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            mList.clear()
            mFavoriteSearchListRecyclerViewAdapter.notifyDataSetChanged()
            getSearchList()
        }

        binding.rvList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.setHasFixedSize(true)

        // The adapter is created here, so the swipe listener and setView, which notify it, rely on
        // onViewCreated having already run.
        mFavoriteSearchListRecyclerViewAdapter =
            FavoriteSearchListRecyclerViewAdapter(view.context, mList, this)
        binding.rvList.adapter = mFavoriteSearchListRecyclerViewAdapter
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again each time the fragment comes back to the foreground, not only
        // on first display.
        getSearchList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "收藏：關鍵字")
        super.onDestroy()
    }

    // - Function ----------------------------------------------------------------------------------
    // --- Call API ------------------------------------------------------
    private fun getSearchList() {
        // The trailing lambda supplies the callback object the repository reports to.
        serverApiRepository.getSearchList {
            object : OnCallServerListener {
                override fun onStart() {
                    // Marks the request as running so the delayed check below can tell whether it
                    // has already finished.
                    mIsCallAPI = true
                    // Show the loading view only if the call is still running after a short delay
                    binding.viewLoading.root.postDelayed({
                        // A response within 600 ms clears mIsCallAPI first, so quick loads never
                        // flash the loading view. The isAdded check skips the change if the
                        // fragment has been detached meanwhile.
                        if (isAdded && mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }, 600L)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Every callback checks isAdded, so a response that arrives after the fragment
                    // is detached does not touch its views.
                    if (isAdded) {
                        mEntityGetSearchList = EntityGetSearchList(result)
                        binding.rvList.visibility = View.VISIBLE
                        setView()
                    }
                }

                /**
                 * A failure keeps the current list and views and only shows the server's message.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mIsCallAPI = false
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // Hides the list and shows the error view, whose retry button reloads the
                        // list.
                        binding.rvList.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }

    }

    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The listener is set again on each error, so the latest one always calls retryClick,
        // which reruns getSearchList.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    private fun updateCategoryList(item: ListItem, memo: String) {
        // On success the whole list is fetched again rather than patching the edited item locally.
        serverApiRepository.updateSearch(item.id, memo) {
            object : OnCallServerListener {
                override fun onStart() {

                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        getSearchList()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // Shows a generic system error string instead of the message passed in.
                        ToolsUtil.showToast(context!!, getString(R.string.common_system_err))
                    }
                }

                override fun onFinish() {

                }
            }
        }
    }

    // --- Util  ---------------------------------------------------------
    private fun setView() {
        if (isAdded) {
            // Clears the running flag so a pending delayed check will not show the loading view
            // after the data is drawn.
            mIsCallAPI = false
            mList.clear()

            // Hides any error view left over from an earlier failed load.
            binding.viewError.root.visibility = View.GONE

            // With zero items the list is hidden and the no-data message is shown. Otherwise every
            // item is copied into mList.
            if (mEntityGetSearchList.itemList.size <= 0) {
                binding.rvList.visibility = View.GONE
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_keyword)
                binding.viewNoData.root.visibility = View.VISIBLE
            } else {
                mList.addAll(mEntityGetSearchList.itemList)
                binding.rvList.visibility = View.VISIBLE
                binding.viewNoData.root.visibility = View.GONE
            }

            mFavoriteSearchListRecyclerViewAdapter.notifyDataSetChanged()
            binding.swipe.isRefreshing = false
        }
    }

    // - Call from interface  ----------------------------------------------------------------------
    override fun retryClick() {
        getSearchList()
    }

    fun showUpdateDialog(item: ListItem) {
        val layout = View.inflate(context, R.layout.dialog_update_category_memo, null)
        val builder = AlertDialog.Builder(layout.context)
        builder.setView(layout)
        val etMemo = layout.findViewById(R.id.etMemo) as EditText
        etMemo.setText(item.memo)
        // Puts the cursor after the existing memo text.
        etMemo.setSelection(etMemo.text.toString().length)
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        // Gives an empty handler here and attaches the real one after show(), because getButton
        // returns the button only once the dialog is shown. The dialog is then dismissed
        // explicitly after the update is sent.
        builder.setPositiveButton(R.string.common_save) { _, _ -> }
        val dialog = builder.create()
        // Opens the soft keyboard together with the dialog so the memo can be edited at once.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                updateCategoryList(item, etMemo.text.toString())
                dialog.dismiss()
            }

    }

    fun showItems(item: ListItem) {
        toSearchResult(item.q)
    }

    private fun toSearchResult(keyword: String) {
        // The trimmed keyword goes straight to item detail when checkIsItemId accepts it.
        // Otherwise it is passed to ActivitySearchResult as the search text, with the translate
        // flag set.
        if (ToolsUtil.checkIsItemId(keyword.trim())) {
            ActivityShopItemDetailStarter.start(
                context,
                keyword.trim(),
                true,
                false,
                false
            )
        } else {
            val extras = Bundle()
            extras.putString("KEY_SEARCH_STR", keyword.trim())
            extras.putBoolean("KEY_SEARCH_TRANSLATE", true)
            val starter = Intent(context, ActivitySearchResult::class.java).putExtras(extras)
            startActivity(starter)
        }
    }

    override fun onDelete() {
        // With an empty list a toast is shown instead of opening the delete screen.
        if(mList.size <= 0){
            Toast.makeText(context,R.string.no_data_favorite,Toast.LENGTH_SHORT).show()
        } else {
            ActivityFavoriteDeleteStarter.start(context, 3, "1", "")
        }
    }
}
