/*
 * Hosts the push notification screens in one container, showing the settings fragment first and
 * switching to the log or settings fragment when a fragment asks through its listener interface.
 * Every switch goes through toFragment and is put on the back stack, so the toolbar's up button
 * and back both return to the previous fragment before leaving the activity. Page analytics start
 * in onCreate and end in finish, using the same label.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.view.fragment.FragmentPushLog
import com.pelredor.cn.view.fragment.FragmentPushMain
import com.pelredor.cn.view.fragment.FragmentPushSetting

import timber.log.Timber

class PushActivity : BaseActivity()
        , FragmentPushMain.OnFragmentInteractionListener
        , FragmentPushSetting.OnFragmentInteractionListener
        , FragmentPushLog.OnFragmentInteractionListener

{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(this, "推播設定/紀錄")

        // Cleared so the action bar shows no default title; setTitle below writes into the
        // toolbar_title view instead.
        title = ""
        val myToolbar: Toolbar  = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolbar)
        if(supportActionBar!=null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // Only on first creation; after recreation the fragment manager restores the current
        // fragment, and replacing it here would discard it for a fresh instance. This first
        // fragment is not put on the back stack, so back from it finishes the activity.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.frame_container, FragmentPushSetting.newInstance())
                    .commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()

        BaiduUtil.recordPageEnd(this, "推播設定/紀錄")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var returnVal = true
        when(item.itemId){
            android.R.id.home -> {
                // Pops the fragment back stack if toFragment added an entry, otherwise finishes
                // the activity.
                onBackPressed()
            }
            else -> returnVal = super.onOptionsItemSelected(item)
        }
        return returnVal
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun toFragment(fragment: Fragment){
        val ft = supportFragmentManager.beginTransaction()
                // The last two animations play when back pops this transaction and the previous
                // fragment returns.
                ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
                ft.replace(R.id.frame_container, fragment)
                ft.addToBackStack(null)
                ft.commitAllowingStateLoss()
    }


    override fun toSettingFragment() {
        toFragment(FragmentPushSetting.newInstance())
    }

    override fun toLogFragment() {
        toFragment(FragmentPushLog.newInstance())
    }

    override fun setTitle(title: String) {
        val tvTitle = findViewById<TextView>(R.id.toolbar_title)
        tvTitle.text = title
    }
}
