/*
 * Fetches the questions and answers for one item and shows them in a swipe-to-refresh list, using
 * the item id that the host activity supplies. getItemQNA calls the repository, and the callback
 * object it builds toggles the loading, error and no-data views. On success, setView refills
 * mList, which the adapter shares. setView also sets mIsShowMenu and invalidates the options menu,
 * so the translate action appears only when there is data. Retry from the error view and
 * pull-to-refresh both run the same fetch again.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.remote.entity.EntityGetItemQandA
import com.pelredor.cn.databinding.FragmentItemDetailQnaByItemBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.WebActivityStarter
import com.pelredor.cn.view.adapter.QuestionsByItemRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentItemDetailQNAByItem : BaseFragment() {

    /**
     * Resolved lazily by Koin on first access.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    lateinit var binding: FragmentItemDetailQnaByItemBinding

    /**
     * Read only in onCreateOptionsMenu. It becomes true only after a non-empty result.
     */
    private var mIsShowMenu = false

    private var mListener: OnFragmentInteractionListener? = null

    lateinit var mEntityGetItemQandA: EntityGetItemQandA
    /**
     * This same list instance is handed to the adapter. setView changes it in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    private val mList = ArrayList<EntityGetItemQandA.ListItem>()
    private lateinit var mQuestionsByItemRecyclerViewAdapter: QuestionsByItemRecyclerViewAdapter

    /**
     * True from onStart until onFinish. The delayed loading check reads it to decide whether the
     * call is still running.
     */
    var mIsCallAPI = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentItemDetailQnaByItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)

        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getItemQNA()
        }

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.setHasFixedSize(true)
        mQuestionsByItemRecyclerViewAdapter = QuestionsByItemRecyclerViewAdapter(view.context, mList)
        binding.rvList.adapter = mQuestionsByItemRecyclerViewAdapter

        // The first load runs only after the adapter exists, because setView notifies it.
        getItemQNA()

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_translate_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Visibility is re-evaluated every time the menu is rebuilt, and setView forces that
        // rebuild.
        menu.findItem(R.id.action_translate).isVisible = mIsShowMenu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_translate) {
            // The page address is the configured translate_url_qna with the host's item id
            // appended.
            WebActivityStarter.start(
                context,
                AppConfigInfo.translate_url_qna + mListener!!.itemId,
                getString(R.string.translate)
            )
        }
        // Returns true for every item, so all selections count as handled here.
        return true
    }

    private fun getItemQNA() {
        // itemId is force-unwrapped, so the host must supply it before the view is created. The
        // trailing lambda yields the OnCallServerListener whose methods update the view.
        serverApiRepository.getItemQNA(mListener!!.itemId!!) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Only show the loading view if the call takes longer than a moment
                    binding.viewLoading.root.postDelayed({
                        if (isAdded) {
                            if (mIsCallAPI) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Each callback checks isAdded because it may arrive after the fragment is
                    // detached, when binding and context are no longer usable.
                    if (isAdded) {
                        mEntityGetItemQandA = EntityGetItemQandA(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // A failure hides the whole list area and reports the server message as a
                        // toast.
                        binding.swipe.visibility = View.GONE
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        binding.viewLoading.root.visibility = View.GONE
                        // An error hides the loading view and the data area, then shows the error
                        // view with a retry button.
                        binding.rlDataArea.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // Clearing the flag here is what stops a pending delayed loading display.
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun setView() {
        mList.clear()
        binding.viewError.root.visibility = View.GONE
        // With 0 items, the data area is replaced by the no-data view showing the no_data_favorite
        // text, and the translate action is hidden.
        if (mEntityGetItemQandA.itemList.size <= 0) {
            binding.rlDataArea.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite)
            binding.viewNoData.root.visibility = View.VISIBLE
            mIsShowMenu = false
        } else {
            mList.addAll(mEntityGetItemQandA.itemList)
            binding.rlDataArea.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
            mIsShowMenu = true
        }
        // Forces onCreateOptionsMenu to run again so the new mIsShowMenu takes effect.
        activity?.invalidateOptionsMenu()

        mQuestionsByItemRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Reruns the same fetch. It is wired to the error view's retry button.
     */
    public override fun retryClick() {

        getItemQNA()

    }

    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The click listener is reassigned each time an error is shown, replacing the previous
        // one.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    /**
     * The host supplies the item id, which both the fetch and the translate link use. platform is
     * not read in this class.
     */
    interface OnFragmentInteractionListener {
        val itemId: String?
        val platform: String?
    }

    companion object {
        fun newInstance(): FragmentItemDetailQNAByItem {
            return FragmentItemDetailQNAByItem()
        }
    }
}
