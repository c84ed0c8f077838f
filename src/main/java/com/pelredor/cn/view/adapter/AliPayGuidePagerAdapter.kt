/*
 * A ViewPager gets one centred ImageView per drawable id, created when it asks for a position and
 * removed when it drops the page. The view itself serves as the page key.
 */
package com.pelredor.cn.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * One full-page guide picture per drawable id.
 */
class AliPayGuidePagerAdapter(private val images: IntArray) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * View does not override equals, so this checks identity with the key returned by
     * instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(images[position])
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
