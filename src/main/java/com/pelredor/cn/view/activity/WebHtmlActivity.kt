/*
 * Shows a page whose title and location come from intent extras, under a toolbar with an up arrow.
 * If an extra is missing, its step is skipped, which leaves the title blank or the WebView empty.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import com.pelredor.cn.databinding.ActivityWebHtmlBinding
import timber.log.Timber

class WebHtmlActivity : BaseActivity() {

  private lateinit var binding: ActivityWebHtmlBinding

  companion object {
    /**
     * Callers put these keys on the launching intent.
     */
    const val EXTRA_TITLE = "EXTRA_TITLE"
    const val EXTRA_LOCAL_HTML_FILE_PATH = "EXTRA_LOCAL_HTML_FILE_PATH"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.d("onCreate()")

    this.binding = ActivityWebHtmlBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)

    title = ""
    setSupportActionBar(binding.toolbar)

    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true) // 显示返回键
    }

    intent.getStringExtra(EXTRA_TITLE)?.let {
      binding.textViewTitle.text = it
    }
    intent.getStringExtra(EXTRA_LOCAL_HTML_FILE_PATH)?.let {
      // The value goes to loadUrl unchanged, so callers must pass it as a URL, not as a bare path.
      binding.webView.loadUrl(it)
    }
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

}
