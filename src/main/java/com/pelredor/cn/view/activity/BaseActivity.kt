package com.pelredor.cn.view.activity

import android.app.ProgressDialog
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: a progress dialog ready from onCreate, and back handling that a
 * screen can take over by turning on interceptorBackPressedCallback and overriding
 * handleCustomBackPressed. The toolbar's up arrow acts as back.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var progressDialog: ProgressDialog

    val interceptorBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            handleCustomBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressDialog(this)
        onBackPressedDispatcher.addCallback(this, interceptorBackPressedCallback)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Back while interceptorBackPressedCallback is on; returns true once handled. By default the
     * screen closes.
     */
    open fun handleCustomBackPressed(): Boolean {
        finish()
        return true
    }
}
