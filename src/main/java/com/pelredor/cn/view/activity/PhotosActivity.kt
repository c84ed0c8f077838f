/*
 * Shows a swipeable gallery of the image URLs passed in as launch arguments, with a page counter
 * and a title, and lets the user save a long-pressed image as a JPEG on the device. The pager
 * adapter builds one PhotoDraweeView per URL up front. A long press reaches onItemListener, which
 * opens the save dialog either directly or after the storage-permission check. Confirming the
 * dialog fetches the decoded bitmap through Fresco and hands it to saveImage. Analytics page-start
 * and page-end calls are paired in onCreate and onDestroy under the same page name.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.ActivityPhotosBinding
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.marcinmoskala.activitystarter.argExtra
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.relex.photodraweeview.PhotoDraweeView
import timber.log.Timber

/**
 * 商品圖片
 */
class PhotosActivity : BaseActivity() {
    private lateinit var binding: ActivityPhotosBinding

    /**
     * Image URLs, one pager page each, in the order given; the adapter reads them once when
     * setViews runs.
     */
    @Arg
    var views: ArrayList<String> by argExtra()

    @Arg
    var title: String by argExtra()

    /**
     * CurrentPage is the zero-based index shown by the counter; MaxPage is set in setViews from
     * the adapter count and is the upper bound nextPage clamps to.
     */
    var CurrentPage: Int = 0
    var MaxPage: Int = 0

    private val onItemListener = object : OnItemListener {
        override fun onLongPress(imageUrl: String) {
            Timber.d("imageUrl: $imageUrl")

            // On API 33 and above the dialog opens with no storage permission check; below that
            // the dispatcher extension first needs WRITE_ and READ_EXTERNAL_STORAGE granted.
            if(Build.VERSION.SDK_INT>=33){
                downloadImageDialog(imageUrl)
            }else{
                downloadImageDialogWithPermissionCheck(imageUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A title equal to the special_pics string picks a different page name; onDestroy repeats
        // the same choice so the start and end events match.
        when (title) {
            getString(R.string.special_pics) -> BaiduUtil.recordPageStart(
                context = this,
                pageName = "委託單：特殊處理照片"
            )
            else -> BaiduUtil.recordPageStart(
                context = this,
                pageName = "商品圖"
            )
        }


        setViews()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        when (title) {
            getString(R.string.special_pics) -> BaiduUtil.recordPageEnd(
                context = this,
                pageName = "委託單：特殊處理照片"
            )
            else -> BaiduUtil.recordPageEnd(
                context = this,
                pageName = "商品圖"
            )
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher extension, which for REQUEST_DOWNLOADIMAGEDIALOG
        // opens the pending dialog on grant or calls onNeverAskAgain or notGranted on denial.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Called when the permission was denied and the system would no longer show a rationale; it
     * shows the same explanation dialog as notGranted.
     */
    fun onNeverAskAgain() {
        Timber.w("onNeverAskAgain")
        showPermissionDialog()
    }

    fun notGranted(){
        Timber.w("notGranted")
        showPermissionDialog()
    }

    /**
     * Reached directly on API 33 and above, or through the pending request's grant() once the
     * permissions are given.
     */
    fun downloadImageDialog(imageUrl : String){
        AlertDialog.Builder(this).apply {
            setMessage(R.string.save_image_message)
            setPositiveButton(R.string.save_local) { _, _ ->
                // save image

                val imagePipeline = Fresco.getImagePipeline()
                val imageRequest = ImageRequest.fromUri(imageUrl)
                // If no request can be built from the URL, confirming the dialog does nothing.
                if (imageRequest != null) {
                    val dataSource = imagePipeline.fetchDecodedImage(imageRequest, context)
                    // The subscriber runs on the UI thread through the immediate executor; a null
                    // bitmap is ignored and failures are only logged.
                    dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                        override fun onNewResultImpl(bmpTemp: Bitmap?) {
                            if (bmpTemp != null) {
                                saveImage(bitmap = bmpTemp)
                            }
                        }

                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                            Timber.e(dataSource.failureCause)
                        }
                    }, UiThreadImmediateExecutorService.getInstance())

                }

            }
            setNegativeButton(R.string.cancel) { p0, p1 -> }
        }.show()
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(this).apply {
            setView(
                View.inflate(this.context, R.layout.dialog_permission_storage, null))
            setPositiveButton(R.string.str_confirm) { dialog, which ->
                dialog.cancel()
            }
            // The dialog can't be dismissed by back or an outside tap; only the confirm button
            // closes it.
            setCancelable(false)
        }.show()
    }

    fun setViews(){
        val adapter = ViewPagerAdapter(
            context = this,
            imageUrls = views,
            onItemListener = onItemListener
        )

        binding.viewpager.adapter = adapter
        binding.viewpager.currentItem = 0

        binding.viewpager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires many times while dragging, with position being the leftmost
                // visible page, so the counter changes during the swipe rather than only on
                // selection.
                nextPage(page = position)
            }

            override fun onPageSelected(position: Int) {

            }
        })

        binding.ivClose.setOnClickListener {
            finish()
        }

        // Read after the adapter is attached; with an empty URL list MaxPage is 0 and the counter
        // shows "1/0".
        MaxPage = binding.viewpager.adapter!!.count
        binding.textViewNumber.text = "${CurrentPage + 1}/$MaxPage"
        binding.textViewContent.text = title
    }

    // Clamps the page index to the adapter's range before updating the counter
    private fun nextPage(page : Int) {
        // Example with 5 images: page 7 becomes 4 and shows "5/5". With MaxPage 0 the first check
        // gives -1 and the second raises it back to 0.
        CurrentPage = page
        if (CurrentPage >= MaxPage - 1) {
            CurrentPage = MaxPage - 1
        }
        if (CurrentPage <= 0) {
            CurrentPage = 0
        }
        binding.textViewNumber.text = "${CurrentPage + 1}/$MaxPage"
    }

    private fun saveImage( bitmap: Bitmap) {
        try {
            // The name is made from the current time to the second, so two saves in the same
            // second get the same name.
            var filename = "pelredor_" + SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(
                Date()
            )
            var fos: OutputStream? = null

            // From Android Q a MediaStore row is inserted under Pictures with no extension in the
            // name; if insert or openOutputStream gives null, fos stays null and nothing is
            // written or toasted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.contentResolver?.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val imageUri: Uri? =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = imageUri?.let { resolver.openOutputStream(it) }
                }
            } else {
                val imagesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val dirName = imagesDir.toString() + File.separator
                val file = File(dirName)
                if (!file.exists()) {
                    // mkdir creates only the last directory in the path, not missing parents.
                    file.mkdir()
                }
                val image = File(dirName, "$filename.jpg")
                fos = FileOutputStream(image)
            }
            // use closes the stream even when compress throws; the success toast appears only when
            // compress returns true, and any exception is just logged.
            fos?.use {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                    Toast.makeText(this, getString(R.string.alipay_step_1_download_done), Toast.LENGTH_SHORT).show()
                }
                it.flush()
                it.close()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    interface OnItemListener {
        fun onLongPress(imageUrl: String)
    }

    /**
     * All views are created in init, so instantiateItem returns the same instance for a position
     * each time and destroyItem only detaches it from the container.
     */
    inner class ViewPagerAdapter(context: Context, imageUrls: ArrayList<String>, val onItemListener: OnItemListener)
        : PagerAdapter() {
        private val photoDraweeViews = ArrayList<PhotoDraweeView>()
        init {
            for (imageUrl in imageUrls) {
                var photoDraweeView = PhotoDraweeView(context).apply {
                    setPhotoUri(Uri.parse(imageUrl))
                    setOnLongClickListener {

                        Timber.d("imageUrl: $imageUrl")
                        onItemListener.onLongPress(imageUrl)
                        // Returning false leaves the long click unconsumed.
                        false
                    }
                }
                photoDraweeViews.add(photoDraweeView)
            }

        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view === `object`
        }

        override fun getCount(): Int {
            return photoDraweeViews.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view = photoDraweeViews[position]
            container.addView(view)
            return view
        }
    }
}
