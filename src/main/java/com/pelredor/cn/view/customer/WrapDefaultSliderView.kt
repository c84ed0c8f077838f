/*
 * A slider item that inflates render_type_default instead of the library's own layout and hands
 * its daimajia_slider_image SimpleDraweeView to the inherited bindEventAndShow before returning
 * the view.
 */
package com.pelredor.cn.view.customer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pelredor.cn.R
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.facebook.drawee.view.SimpleDraweeView

class WrapDefaultSliderView constructor(context: Context): DefaultSliderView(context) {
    override fun getView(): View {
        val v = LayoutInflater.from(context).inflate(R.layout.render_type_default, null)
        var target = v.findViewById<SimpleDraweeView>(R.id.daimajia_slider_image)
        bindEventAndShow(v, target)
        return v
    }

}
