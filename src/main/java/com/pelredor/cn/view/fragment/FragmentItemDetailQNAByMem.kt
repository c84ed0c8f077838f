/*
 * Shows the questions members have asked about one item and lets a logged-in member post a new
 * one. The host activity supplies the item id, platform and expiry flag through
 * OnFragmentInteractionListener, which onAttach requires. Each resume with a login fetches the
 * list through ServerApiRepository; its success callback builds EntityGetQuestionByItem, and
 * setView copies the items into mList, the list the RecyclerView adapter shares. Posting goes
 * through createQuestion, which reloads the list on success. mIsCallAPI is written by both
 * requests' callbacks and tells the delayed loading check whether a request is still running.
 */
package com.pelredor.cn.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetQuestionByItem
import com.pelredor.cn.databinding.FragmentItemDetailQnaByMemBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityAccVerify
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.adapter.QuestionsByMemRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentItemDetailQNAByMem : Fragment() {
    lateinit var binding: FragmentItemDetailQnaByMemBinding
    companion object {
        fun newInstance(): FragmentItemDetailQNAByMem {

            return FragmentItemDetailQNAByMem()
        }
    }

    private val serverApiRepository: ServerApiRepository by inject()

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Set true in onStart and false in onFinish of both requests; the delayed check in
     * getQuestionByItem reads it to decide whether the loading view should still appear.
     */
    var mIsCallAPI = false

    private lateinit var mQuestionsByMemRecyclerViewAdapter: QuestionsByMemRecyclerViewAdapter
    /**
     * This same instance is handed to the adapter, and setView clears and refills it in place, so
     * reassigning it would leave the adapter showing a list that no longer updates.
     */
    private var mList: ArrayList<EntityGetQuestionByItem.ListItem> =
        ArrayList()

    /**
     * Assigned only in getQuestionByItem's success callback; setView reads it, so calling setView
     * before the first successful load throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityGetQuestionByItem: EntityGetQuestionByItem
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentItemDetailQnaByMemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Later code dereferences mListener with !!, so attaching to a host without this interface
        // fails here at once instead of later with a null error.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach mListener is null; the server callbacks check isAdded before any path that
        // reaches mListener again.
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from LoginActivity after signing in switches panes
        // and loads the questions.
        if(AuthInfo.isLogin()) {
            getQuestionByItem()
            binding.llNotLogin.visibility = View.GONE
            binding.rlDataArea.visibility = View.VISIBLE
        }else{
            binding.llNotLogin.visibility = View.VISIBLE
            binding.rlDataArea.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the colors used in the ProgressBar indicator
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh re-fetches the whole list; the spinner is stopped in the request's
        // onFinish.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getQuestionByItem()
        }

        // Set the adapter
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.rvList.layoutManager = manager
        binding.rvList.setHasFixedSize(true)

        mQuestionsByMemRecyclerViewAdapter =
            QuestionsByMemRecyclerViewAdapter(
                view.context,
                mList
            )

        binding.rvList.adapter = mQuestionsByMemRecyclerViewAdapter

        binding.btnCommit.setOnClickListener {
            // Text that is empty or only whitespace is ignored. The button stays disabled until
            // createQuestion's onFinish re-enables it, so repeated taps cannot send the same
            // question twice while the request runs.
            if(binding.etQuestion.text.toString().trim().isNotEmpty()){
                binding.btnCommit.isEnabled = false
                createQuestion()
            }
        }
        binding.btnLogin.setOnClickListener {
            ToolsUtil.ChangeActivity(it.context, LoginActivity::class.java, null)
        }
        // The expiry flag is read only once, when the view is created; for an expired item the
        // ask-question area is hidden and the expiry notice shown.
        if(mListener!!.isExpire) {
            binding.rlExpire.visibility = View.VISIBLE
            binding.rlAskQuestion.visibility = View.GONE
        }else{
            binding.rlExpire.visibility = View.GONE
            binding.rlAskQuestion.visibility = View.VISIBLE
        }



    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    fun getQuestionByItem() {

        // The trailing lambda yields the OnCallServerListener that receives this request's start,
        // result and finish callbacks.
        serverApiRepository.getQuestionByItem(
            "0",
            mListener!!.itemId,
            mListener!!.platform
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The loading view appears only if the request is still running 600 ms after
                    // it started. For example, if the reply lands at 300 ms, onFinish has already
                    // cleared mIsCallAPI and the delayed check does nothing, so fast replies cause
                    // no flash.
                    binding.viewLoading.root.postDelayed({
                        if (isAdded){
                            if (mIsCallAPI) {
                                binding.viewLoading.root.visibility =View.VISIBLE
                            }
                        }
                    }, 600)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Callbacks may arrive after the fragment is removed, when binding and context
                    // are no longer usable, so every callback checks isAdded first.
                    if (isAdded) {
                        mEntityGetQuestionByItem = EntityGetQuestionByItem(
                            result
                        )
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // The list area is hidden on failure; only setView, when it has items,
                        // makes it visible again.
                        binding.swipe.visibility = View.GONE
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.visibility = View.GONE
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        // Clears the flag the delayed loading check reads and stops a
                        // pull-to-refresh spinner if one is showing.
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun createQuestion() {
        val platform = mListener!!.platform
        val itemId = mListener!!.itemId
        serverApiRepository.createQuestion(
            platform,
            itemId,
            binding.etQuestion.text.toString().trim()
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                }

                /**
                 * Reloading after a successful post brings the new question in, and setView then
                 * scrolls to the end of the list.
                 */
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        getQuestionByItem()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isAdded) {
                        // MEB0000004 shows a dialog whose OK opens ActivityAccVerify. MEB0500008
                        // shows a dialog whose OK only closes it. Any other code shows a toast.
                        when (statusCode) {
                            StatusCode.MEB0000004 -> {
                                // 要前往 帳管升級
                                val builder = AlertDialog.Builder(context)
                                builder.setMessage(message)
                                builder.setPositiveButton(R.string.common_str_ok) { dialog, which ->
                                    ToolsUtil.ChangeActivity(
                                        builder.context,
                                        ActivityAccVerify::class.java,
                                        null
                                    )
                                    dialog!!.dismiss()
                                }
                                builder.show()
                            }
                            StatusCode.MEB0500008 -> {
                                val builder = AlertDialog.Builder(context)
                                builder.setMessage(message)
                                builder.setPositiveButton(R.string.common_str_ok) { dialog, which ->
                                    dialog!!.dismiss()
                                }
                                builder.show()

                            }
                            else -> {
                                ToolsUtil.showToast(context!!, message)
                            }
                        }
                    }
                }

                override fun onError(message: String) {
                    if(isAdded) {
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onFinish() {
                    if(isAdded) {
                        mIsCallAPI = false

                        // Clears the typed question and re-enables the commit button that the
                        // click handler disabled before the request.
                        binding.etQuestion.setText("")
                        binding.btnCommit.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Rebuilds mList from the last fetched entity. With no items it hides the list and shows the
     * empty message. Otherwise it copies every item and scrolls to the last one; for example, 5
     * items scroll to position 4. notifyDataSetChanged runs in both cases, so the adapter also
     * sees the list after it is cleared.
     */
    fun setView() {
        mList.clear()
        if (mEntityGetQuestionByItem.itemList.size <= 0) {
            binding.swipe.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg.setText(getString(R.string.ask_for_user_question_empty))
            binding.viewNoData.root.visibility =View.VISIBLE
        } else {
            mList.addAll(mEntityGetQuestionByItem.itemList)
            binding.rvList.scrollToPosition(mList.size-1)
            binding.swipe.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
        mQuestionsByMemRecyclerViewAdapter.notifyDataSetChanged()
    }
    /**
     * The host must provide the item and platform that both requests send and the expiry flag that
     * picks which bottom area is shown.
     */
    interface OnFragmentInteractionListener {
        val platform: String
        val itemId: String
        val isExpire:Boolean

    }
}
