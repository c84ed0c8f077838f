/*
 * Shows a bidding dashboard with per-stage order counts, a lose-count button, an
 * unanswered-question count and an unread-message dot, and opens a detail screen for each stage.
 * Setup happens in onViewCreated: it wires the click handlers and observes message state from the
 * view model it shares with the host activity. Each onResume fetches both server counts again,
 * while pull-to-refresh fetches only the order counts. Every server callback checks isAdded before
 * it touches views or shows a toast. Page analytics start in onCreate and end in onDestroy under
 * the same label.
 */
package com.pelredor.cn.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityOrderCount
import com.pelredor.cn.databinding.FragmentBidingBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityBidingLose
import com.pelredor.cn.view.activity.ActivityBidingRecord
import com.pelredor.cn.view.activity.ActivityContactSeller
import com.pelredor.cn.view.activity.ActivityCreateShipOrder
import com.pelredor.cn.view.activity.ActivityOverseaPaid
import com.pelredor.cn.view.activity.ActivityQuestionList
import com.pelredor.cn.view.activity.ActivitySellerDelivered
import com.pelredor.cn.view.activity.BidingAllActivity
import com.pelredor.cn.view.activity.BidingOverPricedActivity
import com.pelredor.cn.view.activity.BidingTopActivity
import com.pelredor.cn.view.activity.BidingWaitActivity
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.activity.MyMessageActivity
import com.pelredor.cn.viewmodel.MainViewModel
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentBiding : Fragment() {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FragmentBidingBinding

    /**
     * Scoped to the host activity, so this fragment and the activity read the same message state.
     */
    private val mainViewModel:MainViewModel by activityViewModel()
    private val serverApiRepository:ServerApiRepository by inject()

    /**
     * The red dot is hidden only when the state reports that every message is read; otherwise it
     * stays visible.
     */
    private val myMessageStateObserver = Observer<MainViewModel.MyMessageState> {
        binding.imageViewChatRed.visibility = if(it.isAllRead) View.GONE else View.VISIBLE
    }

    companion object {
        fun newInstance():FragmentBiding {
            return FragmentBiding()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy; both must use the same label so the page session
        // matches up.
        BaiduUtil.recordPageStart(requireContext(), "代拍")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentBidingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A swipe reloads only the order counts, so the question count keeps its value until the
        // next onResume.
        binding.swipe.setOnRefreshListener {
            getMyOrderCount()
        }

        binding.imageViewChat.setOnClickListener {
            // Only the message screen checks login here; a logged-out user is sent to the login
            // screen instead, while the other buttons open their screens directly.
            if(AuthInfo.isLogin())
                startActivity(Intent(it.context, MyMessageActivity::class.java))
            else
                ToolsUtil.ChangeActivity(it.context, LoginActivity::class.java,null)
        }

        binding.btnLoseBiding.setOnClickListener { ToolsUtil.ChangeActivity(it.context, ActivityBidingLose::class.java,null) }
        binding.btnBidingRecord.setOnClickListener { ToolsUtil.ChangeActivity(it.context, ActivityBidingRecord::class.java,null) }
        binding.imgGavelAll.setOnClickListener {  ToolsUtil.ChangeActivity(it.context, BidingAllActivity::class.java,null) }
        binding.imgWaitBiding.setOnClickListener { ToolsUtil.ChangeActivity(it.context, BidingWaitActivity::class.java,null) }
        binding.imgOverBiding.setOnClickListener { ToolsUtil.ChangeActivity(it.context, BidingOverPricedActivity::class.java,null) }
        binding.imgGreatestBiding.setOnClickListener { ToolsUtil.ChangeActivity(it.context, BidingTopActivity::class.java,null) }
        binding.imgCreateShipOrder.setOnClickListener { ToolsUtil.ChangeActivity(it.context, ActivityCreateShipOrder::class.java,null) }
        binding.imgSellerContacted.setOnClickListener { ToolsUtil.ChangeActivity(it.context, ActivityContactSeller::class.java,null) }
        binding.imgOverseaPaid.setOnClickListener { ToolsUtil.ChangeActivity(it.context, ActivityOverseaPaid::class.java,null) }
        binding.imgSellerDelivered.setOnClickListener { ToolsUtil.ChangeActivity(it.context, ActivitySellerDelivered::class.java,null) }
        binding.rlShowQuestions.setOnClickListener{
            ToolsUtil.ChangeActivity(
                it.context,
                ActivityQuestionList::class.java,
                null
            )
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never writes into a binding from a destroyed view; the fetch runs after the observer is
        // registered.
        mainViewModel.myMessageState.observe(this.viewLifecycleOwner,myMessageStateObserver)
        mainViewModel.getMyMessage()

    }

    override fun onResume() {
        super.onResume()

        // Refetching on every resume brings the counts up to date after the user returns from a
        // detail screen.
        getMyOrderCount()
        getItemManageNum()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "代拍")
        super.onDestroy()
    }

    private fun getMyOrderCount(){
        serverApiRepository.getMyOrderCount({ object : OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                // The response may arrive after the fragment has left its activity; without this
                // check the binding and getString calls could fail.
                if(isAdded()){
                    val entityOrderCount = EntityOrderCount(result)
                    setOrderCount(entityOrderCount)
                }
            }
            override fun onFailed(message: String, statusCode: StatusCode) {
                if(isAdded()){
                    Toast.makeText(this@FragmentBiding.context,message, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onError(message: String) {
                if(isAdded()){
                    Toast.makeText(this@FragmentBiding.context,R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onStart() {}
            /**
             * Clears the pull-to-refresh spinner when the call finishes, whether it succeeded or
             * not.
             */
            override fun onFinish() {
                if(isAdded()){
                    binding.swipe.isRefreshing = false
                }
            }
        } })
    }

    /**
     * The lose count is formatted into the button label and shows "0" when it is empty, for
     * example "" becomes "0" and "3" stays "3". The stage badges go through setCountView and are
     * hidden instead.
     */
    fun setOrderCount(entity: EntityOrderCount) {
        binding.btnLoseBiding.text = String.format(
            getString(R.string.gavel_lose_biding),
            if(entity.losecnt.isEmpty()) "0" else  entity.losecnt
        )

        setCountView(entity.biddingcnt,binding.tvCountAll)
        setCountView(entity.waitbidcnt,binding.tvCountWaitBiding)
        setCountView(entity.lowbidcnt,binding.tvOverBiding)
        setCountView(entity.highbidcnt,binding.tvGreatestBiding)
        setCountView(entity.won_not_fill,binding.tvCreateShipOrder)
        setCountView(entity.won_fillcnt,binding.tvSellerContacted)
        setCountView(entity.seller_sendcnt,binding.tvSellerDelivered)
        setCountView(entity.overseasPaid,binding.tvOverseaPaid)

    }

    private fun getItemManageNum(){
        serverApiRepository.getItemManageNum({ object : OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                if(isAdded()){
                    // A "deputyquestion" value of "0" blanks the label, and any other value such
                    // as "4" is shown as it is.
                    if(result.getJSONObject("data").getString("deputyquestion").equals("0")){
                        binding.tvAskCount.text = ""
                    }else {
                        binding.tvAskCount.text = result.getJSONObject("data").getString("deputyquestion")
                    }

                }
            }
            override fun onFailed(message: String, statusCode: StatusCode) {
                if(isAdded()){
                    Toast.makeText(this@FragmentBiding.context,message, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onError(message: String) {
                if(isAdded()){
                    Toast.makeText(this@FragmentBiding.context,R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onStart() {}
            /**
             * Both fetches turn off the same spinner, so the first call to finish stops it even if
             * the other is still running.
             */
            override fun onFinish() {
                if(isAdded()){
                    binding.swipe.isRefreshing = false
                }
            }
        } })
    }


    // Shows the count badge only for a non-empty, non-zero value
    private fun setCountView(value:String,textView: TextView) {
        // The check compares the text as a string: "" and "0" hide the badge, "5" shows 5, and
        // "00" is still shown because it is not equal to "0".
        if(value.isNotEmpty() && value != "0"){
            textView.visibility = View.VISIBLE
            textView.text = value as CharSequence?
        }else {
            textView.visibility = View.GONE
        }
    }

}
