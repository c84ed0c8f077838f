/*
 * Shows the question-and-answer screen for one shop item. It reads the item id, platform and
 * expire flag from the launching intent's extras, sets up the toolbar with an up arrow, and places
 * the main Q&A fragment into flContent. The activity implements the interaction listeners of the
 * three Q&A fragments, so they read itemId, platform and isExpire from it rather than from their
 * own arguments.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityShopItemDetailQnaBinding
import com.pelredor.cn.view.fragment.FragmentItemDetailQNAByItem
import com.pelredor.cn.view.fragment.FragmentItemDetailQNAByMem
import com.pelredor.cn.view.fragment.FragmentItemDetailQNAMain
import timber.log.Timber

class ActivityShopItemDetailQNA : BaseActivity(), 
    FragmentItemDetailQNAMain.OnFragmentInteractionListener,
    FragmentItemDetailQNAByMem.OnFragmentInteractionListener,
    FragmentItemDetailQNAByItem.OnFragmentInteractionListener {
    private lateinit var binding : ActivityShopItemDetailQnaBinding

    /**
     * These defaults (empty strings and false) stay in place when the intent carries no extras, so
     * the fragments always get a non-null value.
     */
    private var mItemId: String = ""
    private var mPlatform: String = ""
    private var mExpire: Boolean = false
    
    /**
     * Callers must put the extras under these keys for onCreate to find them.
     */
    companion object {
        const val KEY_ITEM_ID = "KEY_ITEM_ID"
        const val KEY_PLATFORM = "KEY_PLATFORM"
        const val KEY_EXPIRE = "KEY_EXPIRE"
    }
    
    override val itemId: String
        get() = mItemId

    override val platform: String
        get() = mPlatform

    override val isExpire: Boolean
        get() = mExpire

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityShopItemDetailQnaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras 
        if (bundle != null) {
            // A missing key yields the given default instead of null.
            mItemId = bundle.getString(KEY_ITEM_ID, "")
            mPlatform = bundle.getString(KEY_PLATFORM, "")
            mExpire = bundle.getBoolean(KEY_EXPIRE, false)

            Timber.d("mItemId: $mItemId, mPlatform: $mPlatform, mExpire: $mExpire")
        }
        // An empty title keeps the toolbar from showing the activity label.
        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        // The replace runs on every onCreate, including after recreation, so any restored fragment
        // is swapped for a fresh main one; commitAllowingStateLoss avoids an exception if state
        // was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.flContent, FragmentItemDetailQNAMain.newInstance()).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
