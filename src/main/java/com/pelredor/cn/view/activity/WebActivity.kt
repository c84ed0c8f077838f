/*
 * Shows a web page in a WebView under a toolbar title, with the URL and title taken from launch
 * arguments through argExtra. onCreate picks a label by comparing mTitle with several string
 * resources and passes it to BaiduUtil.recordPageStart. onDestroy repeats the same comparison for
 * recordPageEnd, so both calls get the same label as long as mTitle does not change. Any title
 * that matches none of the resources goes to the last branch.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.ActivityWebBinding
import com.marcinmoskala.activitystarter.argExtra
import timber.log.Timber

class WebActivity : BaseActivity() {


  /**
   * Set in onCreate before any view is touched; lateinit throws if it is read earlier.
   */
  private lateinit var binding: ActivityWebBinding

  /**
   * Read from the launch intent by the argExtra delegate and passed unchanged to loadUrl.
   */
  @Arg
  var mURL: String by argExtra()

  @Arg
  var mTitle: String by argExtra()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.d("onCreate()")

    this.binding = ActivityWebBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)

    //百度統計
    if (mTitle == getString(R.string.seller_rating2)) {
      // The three rating titles share one label, so the recorded label cannot tell them apart.
      BaiduUtil.recordPageStart(this, "網頁：評價")
    } else if (mTitle == getString(R.string.seller_goodrating)) {
      BaiduUtil.recordPageStart(this, "網頁：評價")
    } else if (mTitle == getString(R.string.seller_badrating)) {
      BaiduUtil.recordPageStart(this, "網頁：評價")
    } else if (mTitle == getString(R.string.shopitem_info)) {
      BaiduUtil.recordPageStart(this, "網頁：翻譯商品")
    } else if (mTitle == getString(R.string.shopitem_qanda2)) {
      BaiduUtil.recordPageStart(this, "網頁：翻譯問與答")
    } else {
      BaiduUtil.recordPageStart(this, "網頁：原始網頁")
    }


    // Clears the default activity title so that only textViewTitle shows mTitle in the toolbar.
    title = ""
    setSupportActionBar(binding.toolbar)
    binding.textViewTitle.text = mTitle

    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true) // 显示返回键
      actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
    }

    val mWebView = findViewById<WebView>(R.id.webview)

    // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
    // another app.
    mWebView.setWebViewClient(WebViewClient())
    // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
    mWebView.getSettings()
        .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    mWebView.getSettings().setJavaScriptEnabled(true)
    mWebView.getSettings().setUseWideViewPort(true)
    mWebView.getSettings().setSupportZoom(true) //支援雙指放大
    mWebView.getSettings().setBuiltInZoomControls(true)
    // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
    mWebView.getSettings().setDisplayZoomControls(false)
    mWebView.getSettings().setDomStorageEnabled(true)
    mWebView.loadUrl(mURL)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    //百度統計
    if (mTitle == getString(R.string.seller_rating2)) {
      BaiduUtil.recordPageEnd(this, "網頁：評價")
    } else if (mTitle == getString(R.string.seller_goodrating)) {
      BaiduUtil.recordPageEnd(this, "網頁：評價")
    } else if (mTitle == getString(R.string.seller_badrating)) {
      BaiduUtil.recordPageEnd(this, "網頁：評價")
    } else if (mTitle == getString(R.string.shopitem_info)) {
      BaiduUtil.recordPageEnd(this, "網頁：翻譯商品")
    } else if (mTitle == getString(R.string.shopitem_qanda2)) {
      BaiduUtil.recordPageEnd(this, "網頁：翻譯問與答")
    } else {
      BaiduUtil.recordPageEnd(this, "網頁：原始網頁")
    }
    super.onDestroy()
  }

}
