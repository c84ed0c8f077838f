/*
 * Shows the user's custom categories in a pull-to-refresh list that can be reordered by dragging,
 * loaded from the server's app index call. Resuming, swiping to refresh or pressing retry clears
 * the list and calls appIndex. On success the JSON is parsed into entityAppIndex, and setView
 * refills the shared categoryList that the adapter renders. onDragStarted passes the adapter's
 * drag requests to the ItemTouchHelper built in onViewCreated. updateCustomCategory sends an order
 * to the server as three comma-joined id strings.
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
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.databinding.FragmentCustomCategoryListBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.helper.CustomItemTouchHelperCallback
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityChooseCategoryStarter
import com.pelredor.cn.view.activity.ActivityCustomCategoryDelete
import com.pelredor.cn.view.adapter.CustomCategoryRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Besides being a fragment, it acts as the adapter's drag-start listener, so a drag started in a
 * row reaches onDragStarted.
 */
class FragmentCustomCategoryList : BaseFragment(), CustomCategoryRecyclerViewAdapter.OnDragStartListener {

    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated dereferences it with !!, so views
     * must only be created while attached.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    lateinit var binding: FragmentCustomCategoryListBinding
    /**
     * Assigned only after a successful parse in appIndex; setView reads it, so calling setView
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var entityAppIndex: EntityAppIndex

    private lateinit var customCategoryRecyclerViewAdapter: CustomCategoryRecyclerViewAdapter
    /**
     * Handed to the adapter when it is created, then only cleared and refilled in place, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private var categoryList = ArrayList<EntityAppIndex.CustomCategory>()
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set true in appIndex's onStart, and back to false in onFinish and setView.
     */
    var isCallAPI: Boolean = false

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener fails at once with
     * a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener!!.setTitle(getString(R.string.custom_category_title))

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // The old rows are cleared before reloading, and true is passed so onStart skips the
        // full-screen loading view while the swipe spinner is already showing.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            categoryList.clear()
            customCategoryRecyclerViewAdapter.notifyDataSetChanged()
            appIndex(true)
        }
        // The floating button and the empty-state button open the same starter with the same
        // flags.
        binding.fabAdd.setOnClickListener { ActivityChooseCategoryStarter.start(context, true, false) }

        binding.btnCreateCustomCategory.setOnClickListener { ActivityChooseCategoryStarter.start(context, true, false) }

        customCategoryRecyclerViewAdapter = CustomCategoryRecyclerViewAdapter(view.context, categoryList, this, this)
        binding.rvCategoryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvCategoryList.setHasFixedSize(true)
        binding.rvCategoryList.adapter = customCategoryRecyclerViewAdapter
        binding.rvCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The add button is only offered while fewer than 10 custom categories exist
                if (categoryList.size < 10) {
                    // With, say, 4 categories, a scroll with dy=12 hides the button and dy=-12
                    // shows it again; with 10 or more, neither branch runs, so the button keeps
                    // the state setView gave it.
                    if (dy > 0) {
                        //上へｽｸﾛｰﾙ
                        if (binding.fabAdd.visibility == View.VISIBLE) {
                            binding.fabAdd.hide()
                        }
                    } else if (dy < 0) {
                        /*** 下へｽｸﾛｰﾙ */
                        if (binding.fabAdd.visibility != View.VISIBLE) {
                            binding.fabAdd.show()
                        }
                    }
                }
            }
        })

        //drag
        val itemTouchHelperCallback: ItemTouchHelper.Callback = CustomItemTouchHelperCallback(customCategoryRecyclerViewAdapter)
        // Kept in a field so onDragStarted can start drags; it only exists after onViewCreated, so
        // a drag request before then would throw on the !!.
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper!!.attachToRecyclerView(binding.rvCategoryList)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, for example after returning from the choose or
        // delete screens, so the list is always reloaded with the loading view shown.
        categoryList.clear()
        customCategoryRecyclerViewAdapter.notifyDataSetChanged()
        appIndex(false)
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    /**
     * Called by the adapter to begin a drag on the given row through the attached ItemTouchHelper.
     */
    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper!!.startDrag(viewHolder)
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_delete, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * With an empty list, a toast is shown instead of opening the delete screen; true is returned
     * for every item, so any other menu item is consumed too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            if (categoryList.size <= 0) {
                Toast.makeText(context, R.string.no_data_favorite, Toast.LENGTH_SHORT).show()
            } else {
                ToolsUtil.ChangeActivity(requireContext(), ActivityCustomCategoryDelete::class.java, null)
            }
        }
        return true
    }

    /**
     * Retries load with isRefresh false, so the loading view is shown during the retry.
     */
    override fun retryClick() {
        appIndex(false)
    }

    companion object {

        fun newInstance(): FragmentCustomCategoryList {
            return FragmentCustomCategoryList()
        }
    }

    /**
     * isRefresh only changes onStart. Every other callback checks isAdded, because a reply can
     * arrive after the fragment is detached, when touching the binding or resources would fail.
     */
    private fun appIndex(isRefresh: Boolean) {
        serverApiRepository.appIndex(onCallServerListener = { object : OnCallServerListener {
            override fun onStart() {
                isCallAPI = true
                if (!isRefresh) {
                    if (isAdded) {
                        if (isCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }

                    }
                }
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    try {
                        // The EntityAppIndex constructor can throw JSONException; the catch below
                        // hides the content and shows the generic system error with a retry
                        // button.
                        entityAppIndex = EntityAppIndex(result)
                        setView()
                        binding.viewError.root.visibility = View.GONE
                        binding.cdlRoot.visibility = View.VISIBLE
                    } catch (e: JSONException) {
                        Timber.e(e)
                        //jsonParse error
                        binding.cdlRoot.visibility = View.GONE
                        val errMsg = getString(R.string.common_system_err)
                        setError(errMsg)
                    }
                }
            }

            /**
             * A failure with a status code and a plain error are handled the same way: the content
             * is hidden and the message is shown in the error view.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    binding.cdlRoot.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    binding.cdlRoot.visibility = View.GONE
                    setError(message)
                }
            }

            /**
             * Clears the flag and the loading view only when attached; if detached, isCallAPI
             * stays true.
             */
            override fun onFinish() {
                if (isAdded) {
                    isCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        } })
    }

    /**
     * Builds three parallel strings in newList order, one each for cid, cpid and scid. For
     * example, two items with cids 5 and 9 give "5,9", and the other two fields are joined the
     * same way. An empty list sends three empty strings.
     */
    fun updateCustomCategory(newList: ArrayList<EntityAppIndex.CustomCategory>) {
        val cids = StringBuilder()
        val cpids = StringBuilder()
        val scidIds = StringBuilder()

        for (i in newList.indices) {
            // A comma follows every element except the last, so the string has no trailing
            // separator.
            if (i < newList.size - 1) {
                cids.append(newList[i].customcategory_cid).append(",")
            } else {
                cids.append(newList[i].customcategory_cid)
            }
            if (i < newList.size - 1) {
                cpids.append(newList[i].customcategory_cpid).append(",")
            } else {
                cpids.append(newList[i].customcategory_cpid)
            }
            if (i < newList.size - 1) {
                scidIds.append(newList[i].customcategory_scid).append(",")
            } else {
                scidIds.append(newList[i].customcategory_scid)
            }
        }

        val cidString = cids.toString()
        val cpidString = cpids.toString()
        val scidString = scidIds.toString()

        serverApiRepository.updateCustomCategoryOrder(cidString, cpidString, scidString, onCallServerListener = { object : OnCallServerListener {
            override fun onStart() {
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // The shared changed flag is raised only on success and only while attached;
                    // failures show the server message as a toast.
                    ToolsUtil.hasCustomCategoryChanged(true)
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
            }
        } })
    }

    /**
     * Stops the swipe spinner and shows the error view. setOnClickListener replaces any earlier
     * retry listener, so repeated errors do not stack handlers.
     */
    fun setError(errorMsg: String) {
        binding.swipe.isRefreshing = false
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            retryClick()
        }
    }

    /**
     * Copies the parsed categories into the shared list and switches between the list and the
     * empty state, which shows the create block and the no-data message.
     */
    fun setView() {
        isCallAPI = false
        binding.viewLoading.root.visibility = View.GONE
        categoryList.clear()
        categoryList.addAll(entityAppIndex.customCategory)
        customCategoryRecyclerViewAdapter.notifyDataSetChanged()
        if (categoryList.size <= 0) {
            binding.rvCategoryList.visibility = View.GONE
            binding.fabAdd.visibility = View.GONE
            binding.rlCreateBlock.visibility = View.VISIBLE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.custom_category_empty)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            // A refill can change every row, so the list is scrolled back to the first item.
            binding.rvCategoryList.scrollToPosition(0)
            binding.fabAdd.visibility = View.VISIBLE
            binding.rlCreateBlock.visibility = View.GONE
            binding.rvCategoryList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }

        // This overrides the branch above: an empty list (0 < 10) makes the button visible again
        // even though the empty branch hid it, while 10 or more items hide it.
        if (categoryList.size < 10) {
            binding.fabAdd.visibility = View.VISIBLE
        } else {
            binding.fabAdd.visibility = View.GONE
        }
        // The spinner is stopped on every path, whether or not the list is empty.
        binding.swipe.isRefreshing = false

    }

}
