/*
 * Shows a swipeable set of images, with every page view built up front in init, one for each URL.
 * Each page loads its URL and, on tap, opens the photo viewer with the full URL list and the
 * title. instantiateItem attaches a prebuilt view and destroyItem detaches it, so the same view is
 * reused when a page comes back. Page titles are kept in a separate list that only addFlag fills.
 */
package com.pelredor.cn.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.pelredor.cn.R
import com.pelredor.cn.view.activity.PhotosActivityStarter
import com.facebook.drawee.view.SimpleDraweeView

import java.util.ArrayList

class ImageViewPagerAdapter(mActivity: Activity, imgs: ArrayList<String>, title: String) : PagerAdapter() {
    private val mViewList: ArrayList<View> = ArrayList()
    private val mImageList: ArrayList<String> = ArrayList()
    private val mImageTitleList: ArrayList<String> = ArrayList()

    init {
        val inflater = mActivity.layoutInflater
        for (i in 0 until imgs.size) {
            // Inflated with no parent because the view is attached to the pager's container later,
            // in instantiateItem.
            val layout = inflater.inflate(R.layout.item_image, null)
            val imageView: SimpleDraweeView = layout.findViewById(R.id.sdvImage)
            imageView.setImageURI(imgs[i])
            imageView.setOnClickListener {
                // The whole URL list is passed, not the tapped index, so the viewer receives every
                // image.
                PhotosActivityStarter.start(mActivity, imgs, title)
            }
            mViewList.add(layout)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key returned from instantiateItem is the page view itself, so a page matches only
        // its own view.
        return view == obj
    }

    override fun getCount(): Int {
        return mViewList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are matched to pages by index in the order addFlag was called, so a title must be
        // added for each position asked for here.
        return mImageTitleList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViewList[position]
        container.addView(view)
        return view
    }


    /**
     * Appends a URL and a title but adds no page, since the page count comes only from the views
     * built in init.
     */
    fun addFlag(img: String, title: String) {
        mImageList.add(img)
        mImageTitleList.add(title)
    }
}
