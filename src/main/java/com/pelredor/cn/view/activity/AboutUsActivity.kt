/*
 * Shows the about page with the app version and links to the service agreement, the privacy policy
 * and an external web page. onCreate inflates the binding, sets up the status bar and toolbar,
 * fills the texts and attaches one shared click listener to the three link views. That listener
 * tells the views apart by identity. It either opens WebHtmlActivity with a title and a bundled
 * asset path or hands a web address to an external viewer.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityAboutUsBinding
import com.pelredor.cn.utiliy.ToolsUtil
import timber.log.Timber

class AboutUsActivity : BaseActivity() {

	private lateinit var binding: ActivityAboutUsBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("onCreate()")
		binding = ActivityAboutUsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Blank activity title so the toolbar shows no default label.
		title = ""

		// draw the status bar background instead of a translucent status bar
		@Suppress("DEPRECATION")
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setBackgroundDrawable(ContextCompat.getDrawable(this@AboutUsActivity, R.drawable.color_action_bar))
		}

		// The version from ToolsUtil fills the placeholder in about_us_version.
		binding.textViewAppVersion.text = String.format(getString(R.string.about_us_version), ToolsUtil.getVersionInfo(this))

		// Resource strings are parsed as HTML so their markup renders as styled text.
		binding.textViewServiceAgreement.text = HtmlCompat.fromHtml(getString(R.string.about_us_service_agreement), HtmlCompat.FROM_HTML_MODE_LEGACY)
		binding.textViewPrivacyPolicy.text = HtmlCompat.fromHtml(getString(R.string.about_us_privacy_policy), HtmlCompat.FROM_HTML_MODE_LEGACY)

		binding.textViewServiceAgreement.setOnClickListener(onClickListener)
		binding.textViewPrivacyPolicy.setOnClickListener(onClickListener)
		binding.textViewIcp.setOnClickListener(onClickListener)
	}

	/**
	 * Built at construction, before onCreate, but it reads binding only on a click, after binding
	 * is set.
	 */
	private val onClickListener = View.OnClickListener { view ->
		when (view) {
			binding.textViewServiceAgreement -> {
				// WebHtmlActivity gets its title and the asset path to load as string extras under
				// these keys.
				val intent = Intent(this@AboutUsActivity, WebHtmlActivity::class.java)
				intent.putExtra("EXTRA_TITLE", getString(R.string.service_agreement_title))
				intent.putExtra("EXTRA_LOCAL_HTML_FILE_PATH", "file:///android_asset/service_agreement.html")
				startActivity(intent)
			}
			binding.textViewPrivacyPolicy -> {
				val intent = Intent(this@AboutUsActivity, WebHtmlActivity::class.java)
				intent.putExtra("EXTRA_TITLE", getString(R.string.privacy_policy_title))
				intent.putExtra("EXTRA_LOCAL_HTML_FILE_PATH", "file:///android_asset/privacy_policy.html")
				startActivity(intent)
			}
			binding.textViewIcp -> {
				// startActivity throws when no app can handle the URL; the exception is caught and
				// logged so the screen stays open.
				try {
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"))
					startActivity(intent)
				} catch (e: Exception) {
					Timber.e(e)
				}
			}
		}
	}

	override fun onDestroy() {
		Timber.d("onDestroy()")
		super.onDestroy()
	}
}
