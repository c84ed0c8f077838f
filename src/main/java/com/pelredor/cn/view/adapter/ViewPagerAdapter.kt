/*
 * Backs a ViewPager with fragments and their tab titles, kept in two parallel lists where index i
 * in one list matches index i in the other.
 */
package com.pelredor.cn.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    /**
     * Adding to both lists together keeps each title lined up with its fragment; neither this
     * method nor clear tells the pager that the data changed.
     */
    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun clear() {
        this.mFragmentList.clear()
        this.mFragmentTitleList.clear()
    }
}
