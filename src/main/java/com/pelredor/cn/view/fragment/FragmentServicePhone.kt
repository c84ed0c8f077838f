/*
 * Shows a hotline screen with two configured phone numbers and a grouped list of support contacts
 * fetched from the server. onAttach takes the host activity as the title listener. onViewCreated
 * then sets the title, fills in the numbers from AppConfigInfo, wires one shared click listener to
 * both rows and starts the server request. The success callback rebuilds the contact list, but
 * only while the fragment is still added. The host must implement OnFragmentInteractionListener,
 * or attaching throws.
 */
package com.pelredor.cn.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.remote.entity.EntityGetCSA
import com.pelredor.cn.databinding.FragmentServicePhoneBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class FragmentServicePhone : Fragment() {

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentServicePhone.
         */
        fun newInstance(): FragmentServicePhone = FragmentServicePhone()
    }

    /**
     * Resolved from the Koin scope on first access, which is the getCSA call from onViewCreated;
     * the synchronized lazy hands every reader the same instance.
     */
    private val serverApiRepository: ServerApiRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ServerApiRepository>()
    }

    /**
     * Set in onAttach and cleared in onDetach; the non-null assertion in onViewCreated relies on
     * view creation happening between the two.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Assigned in onCreateView; reading it earlier, for example from onClickListener or setList,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentServicePhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServicePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onFragmentInteractionListener!!.setTitle(getString(R.string.mem_hot_line))

        binding.textViewServicePhone.text = AppConfigInfo.general_tel
        binding.textViewEmergencyPhone.text = AppConfigInfo.emergency_tel

        binding.rlServicePhone.setOnClickListener(onClickListener)
        binding.rlEmergency.setOnClickListener(onClickListener)

        // Runs each time the view is created, so a view rebuilt from the back stack reloads the
        // list; setList clears the old rows first.
        getCSA()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            // Fails at attach time so the later non-null assertion cannot be the first point of
            // failure.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * One listener serves both rows; it compares the clicked view with the bound rows to pick the
     * matching configured number and ignores any other view.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.rlServicePhone) {
            callPhone(AppConfigInfo.general_tel)
        } else if (view == binding.rlEmergency) {
            callPhone(AppConfigInfo.emergency_tel)
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 電話番号
     */
    private fun callPhone(phoneNum: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; the number is appended after the tel: scheme unchanged.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
            startActivity(intent)
        } catch (e: Exception) {
            // Errors such as no activity handling the dial intent are only logged; the user sees
            // nothing.
            Timber.e(e)
        }
    }

    private fun getCSA() {
        // Only onSuccessful acts; the start, error, failure and finish callbacks are empty, so on
        // failure the list keeps whatever it showed before.
        serverApiRepository.getCSA({ object : OnCallServerListener{
            override fun onStart() {
            }

            override fun onSuccessful(result: JSONObject) {
                // The reply can arrive after the fragment was removed; this check keeps setList
                // from calling getString or requireContext on a detached fragment.
                if (isAdded) {
                    val entityGetCSA = EntityGetCSA(result)
                    setList(entityGetCSA)
                }
            }

            override fun onError(message: String) {
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
            }

            override fun onFinish() {
            }

        } })
    }

    /**
     * Builds one group view per label and nests in it every item whose cslabel_name equals that
     * label. With labels [A, B] and items labelled A, B, A, group A gets items 1 and 3 and group B
     * gets item 2. An item whose label is in no entry is not shown, and a repeated label yields a
     * repeated group.
     */
    private fun setList(entityGetCSA: EntityGetCSA) {
        // Without this, each reload would append the groups again.
        binding.linearLayoutQQList.removeAllViews()
        for (i in 0 until entityGetCSA.mLabelList.size) {
            val view = View.inflate(context, R.layout.item_qq_group, null)
            val textViewGroupName = view.findViewById<TextView>(R.id.tvGroupName)
            textViewGroupName.text = entityGetCSA.mLabelList[i]
            val linearLayout = view.findViewById<LinearLayout>(R.id.llQQItems)
            for (j in entityGetCSA.itemList.indices) {
                if (entityGetCSA.itemList[j].cslabel_name == entityGetCSA.mLabelList[i]) {
                    val qqView = View.inflate(context, R.layout.item_qq_item, null)
                    val textViewQQName = qqView.findViewById<TextView>(R.id.tvQQName)
                    textViewQQName.text = entityGetCSA.itemList[j].cs_name
                    val textViewQQExt = qqView.findViewById<TextView>(R.id.tvQQExt)
                    textViewQQExt.text = entityGetCSA.itemList[j].cs_phoneext
                    val textViewQQStatus = qqView.findViewById<TextView>(R.id.tvQQStatus)
                    // A true status gets the chat style; a false status gets the leave-message
                    // style.
                    if (entityGetCSA.itemList[j].cs_qqstatus) {
                        textViewQQStatus.text = getString(R.string.qq_chat)
                        textViewQQStatus.setTextColor(ContextCompat.getColor(this.requireContext(), android.R.color.white))
                        textViewQQStatus.setBackgroundResource(R.drawable.bg_18bdfc_rounded)
                    } else {
                        textViewQQStatus.text = getString(R.string.qq_leave_msg)
                        textViewQQStatus.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_666666))
                        textViewQQStatus.setBackgroundResource(R.drawable.bg_dddddd_rounded)
                    }
                    // The click lambda reads the item at this index when tapped.
                    val finalJ = j
                    // Opens the item's chat URI, built from its cs_qqid, with ACTION_VIEW.
                    textViewQQStatus.setOnClickListener { view ->
                        val url = "mqqwpa://im/chat?chat_type=wpa&uin=" + entityGetCSA.itemList[finalJ].cs_qqid
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (ex: ActivityNotFoundException) {
                            // QQ is not installed, open its download page instead
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://im.qq.com/mobileqq/"))
                            startActivity(browserIntent)
                        }
                    }
                    linearLayout.addView(qqView)
                }
            }
            binding.linearLayoutQQList.addView(view)
        }
    }

    /**
     * The host activity implements this so the fragment can set its title; onAttach checks for it.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }
}
