/*
 * Wraps a fragment as a function that returns its host activity, throwing if the fragment is not
 * attached.
 */
package com.pelredor.cn.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentHomeActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
