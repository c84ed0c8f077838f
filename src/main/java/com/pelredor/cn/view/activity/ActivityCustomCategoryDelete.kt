/*
 * Lists the user's custom home categories, lets them tick entries, and deletes the ticked ones on
 * the server after a confirmation dialog. appIndex loads the data, builds an EntityAppIndex and
 * passes it to setView, which refills mCategoryList in place. The adapter reports ticks through
 * setDeleteList, which keeps mSelectedList and the delete menu title in step. Confirming joins the
 * selected ids into three strings for deleteCustomCategory. On success, both lists are cleared and
 * appIndex(true) reloads, and setView closes the screen once no categories remain.
 */
package com.pelredor.cn.view.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.data.remote.entity.EntityAppIndex.CustomCategory
import com.pelredor.cn.databinding.ActivityCustomCategoryDeleteBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.CustomCategoryDeleteRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityCustomCategoryDelete : BaseActivity() {

    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned; a new instance would leave the adapter showing the old rows.
     */
    var mCategoryList = ArrayList<CustomCategory>()
    /**
     * Holds ticked entries in tick order, which sets the order of ids in the joined strings sent
     * for deletion.
     */
    var mSelectedList = ArrayList<CustomCategory>()

    /**
     * Filled in onPrepareOptionsMenu and dereferenced with !! in updateMenuItemText, so the menu
     * must be prepared before the selection changes.
     */
    private var mDeleteMenu: MenuItem? = null

    /**
     * True from a load's onStart until setView or setError runs; the delayed loading-view check in
     * appIndex reads it.
     */
    var mIsCallAPI = false

    lateinit var binding: ActivityCustomCategoryDeleteBinding
    lateinit var mEntityAppIndex: EntityAppIndex
    lateinit var mCustomCategoryDeleteRecyclerViewAdapter: CustomCategoryDeleteRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityCustomCategoryDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BaiduUtil.recordPageStart(this, "刪除：自訂首頁分類")

        // Set once here; deleteCustomCategory only shows and dismisses the dialog.
        progressDialog.setMessage(getString(R.string.loading_delete))

        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            // Up presses are not handled in onOptionsItemSelected and fall through to super.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategoryList.layoutManager = mLayoutManager
        binding.rvCategoryList.setHasFixedSize(true)
        mCustomCategoryDeleteRecyclerViewAdapter = CustomCategoryDeleteRecyclerViewAdapter(this, mCategoryList)
        binding.rvCategoryList.adapter = mCustomCategoryDeleteRecyclerViewAdapter
        // The first load passes false so no "deleted" toast is shown.
        appIndex(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_text, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Re-captured on every prepare so updateMenuItemText renames the item currently on screen.
        mDeleteMenu = menu.findItem(R.id.action_delete)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun finish() {
        super.finish()
        // Pairs with recordPageStart in onCreate; the automatic close in setView also passes
        // through here.
        BaiduUtil.recordPageEnd(this, "刪除：自訂首頁分類")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // With nothing ticked a toast replaces the dialog, so deleteCustomCategory is never
            // reached with empty id strings.
            if (mSelectedList.size <= 0) {
                val toast = Toast.makeText(this, R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                showConfirmDialog()
            }
            // Both branches report the delete item as handled.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * isDoDelete only travels to setView to choose whether the "deleted" toast appears: true after
     * a successful delete, false on first load and on retry.
     */
    fun appIndex(isDoDelete: Boolean) {
        serverApiRepository.appIndex { object : OnCallServerListener {
                override fun onStart() {
                    // Stays true until setView or setError clears it, so the delayed check below
                    // shows the loading view only if no result has arrived within 600 ms.
                    mIsCallAPI = true
                    // Show the loading view only if the request takes longer than 600 ms
                    binding.viewLoading.root.postDelayed({
                        if(!isFinishing && mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }, 600)
                }
                override fun onSuccessful(result: JSONObject) {
                    if(!isFinishing) {
                        // mEntityAppIndex is lateinit and first assigned here, so setView must
                        // only run after a successful response.
                        mEntityAppIndex = EntityAppIndex(result)
                        // Hides an error view left by an earlier failed attempt, such as before a
                        // retry.
                        binding.viewError.root.visibility = View.GONE
                        binding.rvCategoryList.visibility = View.VISIBLE
                        setView(isDoDelete)
                    }

                }
                override fun onFailed(errorMsg: String, code: StatusCode) {
                    if(!isFinishing) {
                        binding.rvCategoryList.visibility = View.GONE
                        setError(errorMsg)
                    }
                }
                override fun onError(errorMsg: String) {
                    if(!isFinishing) {
                        binding.rvCategoryList.visibility = View.GONE
                        setError(errorMsg)
                    }
                }
                override fun onFinish() {
                    if(!isFinishing) {
                        // Hides the loading view on every outcome, undoing the delayed check if it
                        // already fired.
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each argument is a "||"-joined list of the same length from showConfirmDialog; position i in
     * all three belongs to the same category.
     */
    private fun deleteCustomCategory(cidStr: String, cpidStr: String, scidStr: String) {
        serverApiRepository.deleteCustomCategory(cidStr, cpidStr, scidStr) { object : OnCallServerListener {
                override fun onStart() {
                    if(!isFinishing) {
                        // Blocks the screen with the delete message set in onCreate; onFinish
                        // dismisses it.
                        progressDialog.show()
                    }
                }
                override fun onSuccessful(result: JSONObject) {
                    if(!isFinishing) {
                        ToolsUtil.hasCustomCategoryChanged(true)
                        // Resets the selection and the menu title to the plain delete text before
                        // the reload.
                        mSelectedList.clear()
                        updateMenuItemText(mSelectedList.size)
                        // Empties the list at once so the deleted rows disappear before appIndex
                        // refills it.
                        mCategoryList.clear()
                        mCustomCategoryDeleteRecyclerViewAdapter.notifyDataSetChanged()
                        // Passing true makes setView show the done toast once fresh data arrives.
                        appIndex(true)
                    }
                }
                override fun onFailed(errorMsg: String, code: StatusCode) {
                    if(!isFinishing) {
                        // On failure the selection and list are left unchanged, so the same delete
                        // can be confirmed again.
                        Toast.makeText(this@ActivityCustomCategoryDelete, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                }
                override fun onError(errorMsg: String) {
                    if(!isFinishing) {
                        Toast.makeText(this@ActivityCustomCategoryDelete, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                }
                override fun onFinish() {
                    if(!isFinishing) {
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }

    fun setView(isDoDelete: Boolean) {
        // Cleared first so a pending 600 ms check cannot show the loading view after data has
        // arrived.
        mIsCallAPI = false
        binding.viewLoading.root.visibility = View.GONE
        mCategoryList.clear()
        // For example, deleting 2 of 5 categories leaves the server returning 3, and the list now
        // holds those 3.
        mCategoryList.addAll(mEntityAppIndex.customCategory)
        mCustomCategoryDeleteRecyclerViewAdapter.notifyDataSetChanged()

        if (isDoDelete) {
            Toast.makeText(this, R.string.favorite_delete_done, Toast.LENGTH_SHORT).show()
        }

        //如果都已經刪除光會自動離開此頁面
        if(mCategoryList.size <= 0) {
            // This also happens on the first load if the server returns no categories at all.
            finish()
        }
    }

    /**
     * For example, with 3 ticked the title becomes favorite_delete_count formatted with 3; at 0 it
     * reverts to common_delete.
     */
    fun updateMenuItemText(selectionCount: Int) {
        if (selectionCount > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), selectionCount)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    private fun showConfirmDialog() {
        val mBuilder = AlertDialog.Builder(this)
        mBuilder.setTitle(R.string.common_delete)
        mBuilder.setMessage(R.string.favorite_delete_confirm)
        mBuilder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        // The button label shows the selection count at the moment the dialog is built.
        mBuilder.setPositiveButton(String.format(getString(R.string.favorite_delete_count), mSelectedList.size)) { _, _ ->
            val cidStr = StringBuilder()
            val cpidStr = StringBuilder()
            val scidStr = StringBuilder()

            // Join the selected ids with "||"
            for (x in 0 until mSelectedList.size) {
                // Only the last entry gets no trailing separator. For example, cids a, b, c give
                // "a||b||c", and a single selection gives just its id.
                if (x == mSelectedList.size - 1) {
                    cidStr.append(mSelectedList[x].customcategory_cid)
                    cpidStr.append(mSelectedList[x].customcategory_cpid)
                    scidStr.append(mSelectedList[x].customcategory_scid)
                } else {
                    cidStr.append(mSelectedList[x].customcategory_cid).append("||")
                    cpidStr.append(mSelectedList[x].customcategory_cpid).append("||")
                    scidStr.append(mSelectedList[x].customcategory_scid).append("||")
                }
            }
            Timber.d("cidStr: $cidStr")
            Timber.d("cpidStr: $cpidStr")
            Timber.d("scidStr: $scidStr")
            deleteCustomCategory(cidStr.toString(), cpidStr.toString(), scidStr.toString())
        }
        val alert = mBuilder.create()
        alert.show()
        // Read after show() because the dialog's buttons exist only once it has been created; this
        // colours the confirming button red.
        val negativeBtn = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        negativeBtn.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000))
    }

    fun setError(errorMsg: String) {
        mIsCallAPI = false
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // A retry reloads with false, so no done toast appears even if the failure followed a
        // delete.
        binding.viewError.btnDoRetry.setOnClickListener { appIndex(false) }
    }

    fun setDeleteList(item: CustomCategory, isAdd: Boolean) {
        if (isAdd) {
            mSelectedList.add(item)
        } else {
            // remove drops the first element equal to item under CustomCategory's equals, and does
            // nothing if none matches.
            mSelectedList.remove(item)
        }
        // The menu title is updated after every tick or untick so it always shows the current
        // count.
        updateMenuItemText(mSelectedList.size)
    }
}
