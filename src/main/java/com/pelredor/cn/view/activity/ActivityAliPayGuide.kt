/*
 * Shows a full-screen, title-less pager of four guide images, with arrow buttons that step between
 * pages and a close button that finishes the activity. The page-selected listener stores the
 * current page in mCurrentIndex and hides whichever arrow would lead past either end. The arrow
 * click handlers then move one page from that stored index.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityAliPayGuideBinding
import com.pelredor.cn.view.adapter.AliPayGuidePagerAdapter
import timber.log.Timber

/**
 * ali pay说明书
 *
 */
class ActivityAliPayGuide : BaseActivity() {

    // DataBinding
    private lateinit var binding: ActivityAliPayGuideBinding

    /**
     * Starts at 0 to match the pager's first page and changes only in onPageSelected, so the arrow
     * handlers always step from the last selected page.
     */
    private var mCurrentIndex = 0

    private val images = intArrayOf(
        R.drawable.alipay_guide_1,
        R.drawable.alipay_guide_2,
        R.drawable.alipay_guide_3,
        R.drawable.alipay_guide_4
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView below, since Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)  // hide title bar
        Timber.d("onCreate()")
        binding = ActivityAliPayGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hide status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Set ViewPager adapter
        val adapter = AliPayGuidePagerAdapter(images)
        binding.viewPager.adapter = adapter
        // Set page change listener
        binding.viewPager.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int
                                        ) {}
            override fun onPageSelected(position: Int) {
                mCurrentIndex = position
                // The ranges assume exactly four images: on page 2 both arrows show, on page 0
                // only the right one, and on page 3 only the left one.
                if (position in 1..2) {
                    binding.imgLeft.visibility = View.VISIBLE
                    binding.imgRight.visibility = View.VISIBLE
                } else if (position == 0) {
                    binding.imgLeft.visibility = View.GONE
                    binding.imgRight.visibility = View.VISIBLE
                } else if (position == 3) {
                    binding.imgLeft.visibility = View.VISIBLE
                    binding.imgRight.visibility = View.GONE
                }
            }
        })
        // Arrow press listener
        binding.imgLeft.setOnClickListener { binding.viewPager.currentItem = mCurrentIndex - 1 }
        // With the right arrow hidden on page 3, this click can only move from pages 0 to 2,
        // giving at most index 3.
        binding.imgRight.setOnClickListener { binding.viewPager.currentItem = mCurrentIndex + 1 }
        // Close button listener
        binding.imgClose.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
