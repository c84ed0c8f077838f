/*
 * Shows a screen inflated from fragment_orders and keeps a handle to its tvOrders text view.
 * Beyond that it only logs creation and destruction through Timber. The hosting context must
 * implement OnFragmentInteractionListener; this is checked when the fragment is attached, and the
 * reference is cleared again on detach.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.pelredor.cn.R

import timber.log.Timber

class FragmentOrders : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var tvOrders: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View? = inflater.inflate(R.layout.fragment_orders, container, false)
        // view!! assumes inflate returned a view. tvOrders is lateinit, so it has to be assigned
        // here before anything reads it.
        tvOrders = view!!.findViewById(R.id.tvOrders)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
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

    interface OnFragmentInteractionListener

    companion object {
        fun newInstance() = FragmentOrders()
    }
}
