/*
 * Shows the favorites screen as four child pages in a pager with a tab for each: items, sellers,
 * categories and keywords. One list of page/title pairs defines both the pager's pages and the tab
 * titles by position. The delete icon is forwarded to the page on screen, and that page reacts
 * only if it implements OnItemClickListener. Page start and end are recorded in onCreate and
 * onDestroy.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.FragmentFavoriteBinding
import com.pelredor.cn.view.adapter.FavoriteStateViewPager
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber

class FragmentFavorite : Fragment() {
    /**
     * Implemented by child pages that handle the shared delete icon.
     */
    interface OnItemClickListener {
        fun onDelete()
    }


    /**
     * Pairs a page with the string resource used as its tab title.
     */
    private class FavoriteState(val fragment: Fragment, val stringResource: Int)


    private lateinit var binding: FragmentFavoriteBinding

    // One page per favorite type, with its tab title
    private val favoriteStates = listOf(
        FavoriteState(FragmentFavoriteItem.newInstance(), R.string.favorite_item),
        FavoriteState(FragmentFavoriteSeller.newInstance(), R.string.favorite_seller),
        FavoriteState(FragmentFavoriteCategory.newInstance(), R.string.favorite_category),
        FavoriteState(FragmentFavoriteKeyword.newInstance(), R.string.common_keyword)
    )

    /**
     * A page that does not implement OnItemClickListener ignores the delete click without any
     * error.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.imageViewDelete -> {
                val currentItem = binding.viewPager.currentItem
                Timber.d("currentItem: $currentItem")

                // After a restore the pager shows restored pages, so look the shown one up first.
                (childFragmentManager
                    .findFragmentByTag("f${binding.viewPager.adapter?.getItemId(currentItem)}")
                    ?: favoriteStates[currentItem].fragment)
                    .apply {
                        if (this is OnItemClickListener) {
                            this.onDelete()
                        }
                    }
            }

            else -> Unit
        }
    }


    companion object {
        fun newInstance(): FragmentFavorite {
            return FragmentFavorite()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        BaiduUtil.recordPageStart(requireContext(), "收藏")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentFavoriteBinding.inflate(inflater, container, false)
        .apply { binding = this }.root


    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageViewDelete.setOnClickListener(onClickListener)

        // The pages come from favoriteStates in the same order, so pager positions match the
        // list's indices.
        binding.viewPager.run {
            adapter = FavoriteStateViewPager(
                this@FragmentFavorite,
                favoriteStates.map { it.fragment }
            )
        }

        // Each tab title is looked up by position in favoriteStates, which relies on the pager
        // having the same count and order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(favoriteStates[position].stringResource)
        }.attach()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Ends the page record started in onCreate with the same label.
        BaiduUtil.recordPageEnd(requireContext(), "收藏")

        super.onDestroy()
    }
}
