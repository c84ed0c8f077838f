/*
 * Static view helpers: Fresco thumbnail loading, animated expand and collapse of a view's height,
 * a one-button message dialog, an empty-field error watcher, and a short horizontal nudge with its
 * reverse. hideOrShowView calls expandView for a GONE view and collapseView for any other
 * visibility. Both height animations run for 300 ms and resize the view through
 * layoutParams.height, with a requestLayout on every frame. viweDrop reverses the 1 to 15 pixel
 * shift made by viewSelected.
 */
package com.pelredor.cn.utiliy

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.pelredor.cn.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.textfield.TextInputLayout

class ViewUtil {

    companion object {

        /**
         * Asks Fresco to decode the image at about 170 by 170 pixels. The view's current
         * controller is passed as the old one so Fresco can reuse it when the URL changes. The
         * attached listener is the base class, which reacts to nothing.
         */
        private fun showThumb(uri: Uri, draweeView: SimpleDraweeView) {
            val request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(170, 170))
                .build()

            val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(BaseControllerListener<ImageInfo>())
                .build()
            draweeView.setController(controller)
        }

        fun showThumb(draweeView: SimpleDraweeView, url: String){
            val loadUri = Uri.parse(url)
            showThumb(loadUri, draweeView)
        }

        fun hideOrShowView(view: View){
            if(view.visibility == View.GONE){
                expandView(view)

            }
            else{
                collapseView(view)
            }
        }

        fun expandView(view: View) {
            // Measures at the parent's exact width with unbounded height to find the full content
            // height. The parent must be a View, or the cast throws, and it should already be laid
            // out so that its width is not 0.
            view.measure(
                View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = view.measuredHeight

            // Start from a height of 1 so the view is laid out while it grows
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE
            val animation: Animation = object : Animation() {

                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // The height grows linearly; with targetHeight 200 it is 100 at
                    // interpolatedTime 0.5. The last frame switches to WRAP_CONTENT so the view
                    // can still resize when its content changes.
                    view.layoutParams.height =
                        if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }

                // Returning true tells the framework that the view's bounds change while the
                // animation runs.
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            animation.duration = 300
            view.startAnimation(animation)
        }

        fun collapseView(view: View) {
            // Starts from the last measured height, so an unmeasured view collapses from 0. A 200
            // pixel view is 150 at a quarter of the way.
            val initialHeight = view.measuredHeight

            val animation: Animation = object : Animation() {

                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // The final frame hides the view instead of setting the height to 0. The
                    // height stays at the last shrunk value until expandView overwrites it.
                    if (interpolatedTime == 1f) {
                        view.visibility = View.GONE
                    } else {
                        view.layoutParams.height =
                            initialHeight - (initialHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            animation.duration = 300
            view.startAnimation(animation)
        }


        fun showMsgDialog(context: Context, titleId: Int, message: String){
            val dialog = AlertDialog.Builder(context).create()
            dialog.setTitle(titleId)
            dialog.setMessage(message)
            // The click listener is empty; the AlertDialog closes itself when the button is
            // pressed.
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, context.getString(R.string.common_str_ok)
            ) { _, _ -> }
            dialog.show()
        }

        fun setTextWatchers(editText: EditText, textInputLayout: TextInputLayout, msg: String){
            editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charts: CharSequence?, start: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // An empty field shows msg as the layout's error, and any text turns errors
                    // off again. The watcher only fires on changes, so a field that starts empty
                    // shows no error until it is edited.
                    if (editable!!.toString().length == 0) {
                        textInputLayout.isErrorEnabled = true
                        textInputLayout.error = msg
                    }else{
                        textInputLayout.isErrorEnabled = false
                    }
                }

                override fun beforeTextChanged(charts: CharSequence?, start: Int, i1: Int, i2: Int) {

                }
            })
        }


        fun viewSelected(view: View){
            // Shifts the view from 1 to 15 pixels along X over 100 ms, slowing toward the end.
            val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 1F, 15F)
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.duration  = 100
            objectAnimator.start()
        }

        fun viweDrop(view: View){
            val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 15F, 1F)
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.duration  = 100
            objectAnimator.start()
        }
    }
}
