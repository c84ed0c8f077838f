/*
 * Shows a single text message on an otherwise empty screen. The message is kept in a plain field
 * set by newInstance, and onCreateView copies it into the text view. It must therefore be assigned
 * before the view is created, or the text stays blank.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.pelredor.cn.R

class FragmentEmpty : Fragment() {

    var mEmptyMsg:String=""

    companion object {

        fun newInstance(emptymsg:String): FragmentEmpty {
            val empty:FragmentEmpty= FragmentEmpty()
            empty.mEmptyMsg=emptymsg
            return empty
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.fragment_empty,container,false)
        var tvEmptyMsg=view.findViewById<TextView>(R.id.tvEmptyMsg)
        tvEmptyMsg.text=mEmptyMsg
        return view
    }

}
