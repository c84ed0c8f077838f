/*
 * Presents the push menu screen with two rows, one leading to push settings and one to the push
 * log. Navigation is not done here: each row's click calls the host through
 * OnFragmentInteractionListener, which onAttach requires and onDetach clears. The title is set
 * through the same interface once the view exists.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.pelredor.cn.R

import timber.log.Timber

class FragmentPushMain : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_push_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onAttach having stored the host, which the lifecycle runs before
        // onViewCreated.
        mListener!!.setTitle(getString(R.string.push_title))

        requireView().findViewById<RelativeLayout>(R.id.rlPushSetting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mListener!!.toSettingFragment()
            }
        })

        // The host decides how to show the log screen, and this fragment keeps no reference to it.
        requireView().findViewById<RelativeLayout>(R.id.rlPushLog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mListener!!.toLogFragment()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails here with a RuntimeException instead of on a later
        // click.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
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

    /**
     * All three calls go to the hosting context, so the host owns fragment switching and the
     * toolbar title.
     */
    interface OnFragmentInteractionListener {
        fun toSettingFragment()
        fun toLogFragment()
        fun setTitle(title: String)
    }

    companion object {
        fun newInstance() = FragmentPushMain()
    }
}
