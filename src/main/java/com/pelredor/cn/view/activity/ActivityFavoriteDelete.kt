/*
 * Hosts one of four favorite-delete fragments, chosen by an integer type extra and given the sort
 * and bid-type string extras. The argExtra delegates read these values from the launching intent
 * and fall back to the companion constants when an extra is absent. Fragments report back through
 * their listener interfaces; setTitle writes into the toolbar's own text view.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityFavoriteDeleteBinding
import com.pelredor.cn.view.fragment.DeleteFavoriteItemFragment
import com.pelredor.cn.view.fragment.FragmentFavoriteCategoryDelete
import com.pelredor.cn.view.fragment.FragmentFavoriteKeywordDelete
import com.pelredor.cn.view.fragment.FragmentFavoriteSellerDelete
import com.marcinmoskala.activitystarter.argExtra
import timber.log.Timber

class ActivityFavoriteDelete : BaseActivity(),
    DeleteFavoriteItemFragment.OnFragmentInteractionListener,
    FragmentFavoriteSellerDelete.OnFragmentInteractionListener,
    FragmentFavoriteCategoryDelete.OnFragmentInteractionListener,
    FragmentFavoriteKeywordDelete.OnFragmentInteractionListener {

    private lateinit var binding: ActivityFavoriteDeleteBinding

    /**
     * The default here is TYPE_DELETE_ITEM, so a missing type shows the item fragment.
     */
    @get:Arg
    var mDeleteType: Int by argExtra(TYPE_DELETE_ITEM)
    @get:Arg
    var mItemSortType: String? by argExtra(TYPE_ITEM_SORT)
    @get:Arg
    var mItemBidingType: String? by argExtra(TYPE_ITEM_BIDING_TYPE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityFavoriteDeleteBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        this.title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }
        // The !! checks throw only if a null extra was passed explicitly, since an absent extra
        // takes the non-null default. An unknown type yields null and leaves the container empty.
        val mFragment: Fragment? = when (mDeleteType) {
            TYPE_DELETE_ITEM -> DeleteFavoriteItemFragment.newInstance(mItemSortType!!, mItemBidingType!!)
            TYPE_DELETE_SELLER -> FragmentFavoriteSellerDelete.newInstance(mItemSortType!!)
            TYPE_DELETE_CATEGORY -> FragmentFavoriteCategoryDelete.newInstance(mItemSortType!!)
            TYPE_DELETE_KEYWORD -> FragmentFavoriteKeywordDelete.newInstance()
            else -> null
        }
        if (mFragment != null) {
            // commitAllowingStateLoss still commits after state has been saved, at the cost that
            // this replacement may be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, mFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Takes a String, so this is the fragments' listener method rather than Activity.setTitle; the
     * action bar title itself stays empty.
     */
    override fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }


    /**
     * The integer codes match the branches of the when in onCreate, and the two strings serve as
     * the default values of the extras.
     */
    companion object {
        const val TYPE_DELETE_ITEM = 0
        const val TYPE_DELETE_SELLER = 1
        const val TYPE_DELETE_CATEGORY = 2
        const val TYPE_DELETE_KEYWORD = 3

        const val TYPE_ITEM_SORT = "endtime_ASC"
        const val TYPE_ITEM_BIDING_TYPE = "11"
    }
}
