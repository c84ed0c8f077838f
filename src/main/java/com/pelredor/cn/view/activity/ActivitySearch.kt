/*
 * Search screen with a text field, up to six popular keywords laid out as chips, and the saved
 * search records. onCreate wires the views and requests the keywords through ApiUtil, and onResume
 * rebuilds the record rows from ToolsUtil storage. Submitting text or tapping a record goes
 * through toSearchResult, which opens item detail for an item id or the result screen otherwise,
 * then closes this screen. A failed keyword request swaps the input and data areas for an error
 * panel whose retry button repeats the request.
 */
package com.pelredor.cn.view.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityPopularKeywords
import com.pelredor.cn.utiliy.ApiUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.KeywordsRecyclerViewAdapter
import com.pelredor.cn.view.fragment.FragmentSearchResult

import com.pelredor.cn.databinding.ActivitySearchBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class ActivitySearch : BaseActivity() {

	private lateinit var mKeywordsRecyclerViewAdapter : KeywordsRecyclerViewAdapter
	/**
	 * The adapter keeps this same list, so it is cleared and refilled in place, never replaced.
	 */
	private lateinit var mList : ArrayList<EntityPopularKeywords.ListItem>
	/**
	 * Set only when the keyword request succeeds; setKeyword reads it, so it must run after that
	 * assignment.
	 */
	private lateinit var mEntityPopularKeywords: EntityPopularKeywords
	private lateinit var binding: ActivitySearchBinding


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivitySearchBinding.inflate(layoutInflater)
		setContentView(binding.root)
		Timber.d("onCreate()")

		binding.tvSearchCancel.setOnClickListener { finish() }

		// Set RecyclerView
		mList = ArrayList()

		mKeywordsRecyclerViewAdapter = KeywordsRecyclerViewAdapter(this, mList)

		// set chip layout manager
		val manager = ChipsLayoutManager.newBuilder(this)
			.setMaxViewsInRow(6)
			.setGravityResolver(ChipGravityResolver)

			.build()
		binding.rvKeywords.layoutManager = manager
		binding.rvKeywords.adapter = mKeywordsRecyclerViewAdapter

		// Returns true only when a search starts; whitespace-only text returns false.
		binding.edSearchText.setOnEditorActionListener(fun(_: TextView, actionid: Int, _: KeyEvent?): Boolean {
			if (actionid == EditorInfo.IME_ACTION_SEARCH) {
				val currentFocusView = currentFocus
				if (currentFocusView != null) {
					val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					imm.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
				}


				if (binding.edSearchText.text.toString().trim().isNotEmpty()) {
					// The record is saved untrimmed, while toSearchResult trims the text before
					// using it.
					ToolsUtil.addSearchRecord(binding.edSearchText.text.toString())
					toSearchResult(binding.edSearchText.text.toString(), FragmentSearchResult.SearchType.KEYWORD)
					return true
				}
			}
			return false
		})

		val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// Forces the soft keyboard open as the screen appears.
		im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

		binding.imgClearRecord.setOnClickListener { showConfirmDialog() }

		// 取得熱門關鍵字列表
		listPopularKeywords()
	}

	override fun finish() {
		super.finish()
		ToolsUtil.hideSoftKeyboard(this)
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, so the list matches whatever is stored at that moment.
		setSearchRecord()

	}

	override fun onDestroy() {
		Timber.d("onDestroy()")
		super.onDestroy()
	}

	private fun listPopularKeywords() {
		// execute() passes this callback to ApiUtil, and the reply returns through onSuccess or
		// onFail.
		object : ApiUtil.ServerCallback {
			override fun onStart() {}

			override fun onFinish() {}

			override fun execute() {
				ApiUtil.listPopularKeywords(this)
			}

			override fun onSuccess(resultCode: Int, result: JSONObject) {
				try {
					if (resultCode == 1) {
						// Record data
						mEntityPopularKeywords = EntityPopularKeywords(result)
						setKeyword()
					} else {
						// Any result code other than 1 shows the server's message as a toast.
						ToolsUtil.showToast(this@ActivitySearch, result.getString("message"))
					}


				} catch (e: JSONException) {
					Toast.makeText(this@ActivitySearch, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
				}

			}

			override fun onFail(errMsg: String) {
				// Skips the error panel when the screen is already closing.
				if (!isFinishing) {
					setError(errMsg)
				}
			}
		}.execute()
	}

	private fun setKeyword() {
		// Avoids touching views once the activity is finishing.
		if (isFinishing){
			return
		}
		mList.clear()
		binding.lllInputArea.visibility = LinearLayout.VISIBLE
		binding.llDataArea.visibility = LinearLayout.VISIBLE
		binding.tvErrorTitle.visibility = TextView.GONE
		binding.rlErrorRoot.visibility = RelativeLayout.GONE

		// Caps the chips at six; with 10 keywords the first 6 show, with 4 all 4 show.
		val dataSize = if(mEntityPopularKeywords.itemList.size > 6) 6 else mEntityPopularKeywords.itemList.size
		for (i in 0 until dataSize){
			mList.add(mEntityPopularKeywords.itemList[i])
		}

		mKeywordsRecyclerViewAdapter.notifyDataSetChanged()
	}

	private fun setSearchRecord() {

		// Old rows are removed first so repeated calls never duplicate entries.
		binding.llSearchRecord.removeAllViews()
		if (ToolsUtil.loadSearchRecord().isEmpty()) {
			return
		}
		// Records are stored as a JSON array string, and each entry becomes one inflated row.
		val keyArr = JSONArray(ToolsUtil.loadSearchRecord())
		for (i in 0 until keyArr.length()) {
			val view = View.inflate(this, R.layout.item_search_record, null)
			val textView = view.findViewById<View>(R.id.tvSearchRecord) as TextView
			textView.text = keyArr.get(i).toString()
			textView.setOnClickListener { _ ->
				toSearchResult(keyArr.get(i).toString(), FragmentSearchResult.SearchType.SEARCH_RECORD)
			}
			binding.llSearchRecord.addView(view)
		}
	}

	private fun showConfirmDialog() {
		val alertDialogBuilder = AlertDialog.Builder(this)

		alertDialogBuilder.setTitle(R.string.search_delete_title)

		alertDialogBuilder.setMessage(R.string.search_delete_content)
			.setNegativeButton(R.string.cancel, CancelDialogClickListener)
			.setPositiveButton(R.string.common_delete) { _, _ ->
				// 清除搜尋歷史與條件紀錄
				ToolsUtil.clearRecord()
				ToolsUtil.clearSearchConditionRecord()
				setSearchRecord()

			}

		val alertDialog = alertDialogBuilder.create()
		alertDialog.show()
		// getButton returns the button only after show(), so the color is set afterwards.
		alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.color_FF0000))
	}

	private fun setError(errorMsg: String){
		// Hides the input and data areas; a later successful setKeyword makes them visible again.
		binding.lllInputArea.visibility = LinearLayout.GONE
		binding.llDataArea.visibility = LinearLayout.GONE
		binding.tvErrorTitle.visibility = TextView.VISIBLE
		binding.rlErrorRoot.visibility = RelativeLayout.VISIBLE

		binding.tvErrorMsg.text = errorMsg
		binding.btnDoRetry.setOnClickListener {
			listPopularKeywords()
		}
	}


	fun toSearchResult(searchText:String, type: FragmentSearchResult.SearchType) {
		ToolsUtil.hideSoftKeyboard(this)
		// Trimmed text that ToolsUtil recognizes as an item id opens that item directly instead of
		// a result list.
		if (ToolsUtil.checkIsItemId(searchText.trim())) {
			ActivityShopItemDetailStarter.start(this, searchText.trim(), true, false, false)
		} else {
			// The search type is passed as its ordinal.
			ActivitySearchResultStarter.start(this, searchText.trim(), type.ordinal)
		}
		// Closes the search screen after launching the next one.
		finish()
	}

}
