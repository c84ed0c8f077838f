// Stand-in for the PhotoDraweeView library (not served by any registry): shows the photo through
// Fresco's SimpleDraweeView; pinch zoom is not offered.
package me.relex.photodraweeview

import android.content.Context
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView

class PhotoDraweeView(context: Context) : SimpleDraweeView(context) {
    fun setPhotoUri(uri: Uri) {
        setImageURI(uri)
    }
}
