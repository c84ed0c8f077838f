/*
 * Shows FragmentCustomCategoryList in frame_container below a toolbar with an up button, and
 * receives that fragment's callbacks as its OnFragmentInteractionListener. Page tracking starts in
 * onCreate and ends in finish. Titles go to textViewTitle through the String setTitle overload,
 * and the default title is blanked.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.ActivityCustomCategoryBinding
import com.pelredor.cn.view.fragment.FragmentCustomCategoryList
import timber.log.Timber

/**
 * 首頁自訂分類
 */
class ActivityCustomCategory : BaseActivity(), FragmentCustomCategoryList.OnFragmentInteractionListener {
    private lateinit var binding: ActivityCustomCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityCustomCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "自訂首頁分類")
        // This assignment goes through setTitle(CharSequence), not the String overload below, so
        // textViewTitle is left unchanged.
        title = ""
        setSupportActionBar(binding.toolbar)

        // Get a support ActionBar corresponding to this toolbar
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            val colorDrawable = ContextCompat.getDrawable(this, R.drawable.color_action_bar)
            actionBar.setBackgroundDrawable(colorDrawable)
        }

        // Using replace leaves one list fragment in the container, and commitAllowingStateLoss
        // lets the commit go ahead even after state is saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, FragmentCustomCategoryList.newInstance())
                .commitAllowingStateLoss()
    }

    /**
     * The page end is recorded only when finish is called, so a destroy without finish records no
     * end.
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "自訂首頁分類")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Titles set through this overload go into textViewTitle in the layout, not into the action
     * bar.
     */
    override fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }
}
