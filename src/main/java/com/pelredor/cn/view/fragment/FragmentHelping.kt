/*
 * A help screen that shows three tappable rows and the app version, and hands every tap and its
 * screen title to the host activity. The host must implement OnFragmentInteractionListener.
 * onAttach stores the host as mListener and onDetach clears it, so the listener exists only
 * between those two calls. onViewCreated and the click handlers run inside that window.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentHelpingBinding
import com.pelredor.cn.utiliy.ToolsUtil
import timber.log.Timber

class FragmentHelping : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var binding: FragmentHelpingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpingBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is pushed to the host each time the view is built, so it is set again after
        // the view is recreated.
        mListener!!.setTitle(getString(R.string.mem_helper))
        binding.rlFAQ.setOnClickListener {
            mListener!!.toFAQFragment()
        }
        binding.rlOnlineService.setOnClickListener {
            mListener!!.toOnlineServiceFragment()
        }
        binding.rlServicePhone.setOnClickListener {
            mListener!!.toServicePhoneFragment()
        }
        // The mem_version string acts as a format pattern, and ToolsUtil.getVersionInfo supplies
        // its argument.
        binding.tvVersion.text = String.format(getString(R.string.mem_version), ToolsUtil.getVersionInfo(requireContext()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the interface throws at once, rather than
        // failing later on the first tap.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    override fun onDetach() {
        super.onDetach()
        mListener = null
    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    companion object {

        fun newInstance(): FragmentHelping {

            return FragmentHelping()
        }

    }

    /**
     * Navigation contract the host implements: one call for each help row, plus the toolbar title.
     */
    interface OnFragmentInteractionListener {
        fun toFAQFragment()
        fun toOnlineServiceFragment()
        fun toServicePhoneFragment()
        fun setTitle(title: String)
    }
}
