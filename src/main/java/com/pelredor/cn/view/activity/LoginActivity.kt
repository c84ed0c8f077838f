/*
 * Provides the login screen, which hosts FragmentLogin and FragmentRegister in frame_container and
 * serves as their callback target for the toolbar title, the navigation icon, switching pages and
 * completing login. A LoginStatusWatcher is added to the shared LoginStatusChange in onCreate and
 * removed in finish and again in onDestroy. The first fragment is placed without a back-stack
 * entry, while toFragment adds each later page to the back stack so that back returns to the login
 * page. On login it broadcasts a LoginStatus with isLogin true, sets RESULT_OK and finishes.
 */
package com.pelredor.cn.view.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityLoginBinding
import com.pelredor.cn.helper.LoginStatusChange
import com.pelredor.cn.helper.LoginStatusWatcher
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.fragment.FragmentLogin
import com.pelredor.cn.view.fragment.FragmentRegister
import timber.log.Timber

open class LoginActivity : BaseActivity(), FragmentLogin.OnFragmentInteractionListener,
    FragmentRegister.OnFragmentInteractionListener {
    //FragmentLogin、FragmentRegister 透過這些介面與 LoginActivity 互動

    private lateinit var binding: ActivityLoginBinding // 相較findViewById，ViewBinding是型別安全的，在編譯期間就可確定，確保空安全性
    /**
     * The watcher is held in a field so that the same instance that was added can later be
     * removed.
     */
    private val mLoginStatusWatcher = LoginStatusWatcher()//登入狀態的觀察者

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LoginStatusChange.instance.addObserver(mLoginStatusWatcher) //註冊登入狀態的觀察者
        title = ""
        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)//顯示返回箭頭
                setHomeButtonEnabled(false)
                setBackgroundDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.color_action_bar))
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, FragmentLogin.newInstance()) //預設顯示登入頁
            .commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        // The watcher is removed in finish(), and again in onDestroy() for instances destroyed
        // without finish().
        LoginStatusChange.instance.deleteObserver(mLoginStatusWatcher)//移除登入狀態的觀察者
    }


    override fun onPause() { //離開前台時隱藏鍵盤
        super.onPause()
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.currentFocus // 目前取得焦點的視圖
        // The keyboard is hidden only when the input method is active and some view has focus,
        // because the call needs that view's window token.
        if (inputManager.isActive && view != null) {
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        LoginStatusChange.instance.deleteObserver(mLoginStatusWatcher)//移除登入狀態的觀察者
        super.onDestroy()
    }

    private fun toFragment(fragment: Fragment) {
        ToolsUtil.hideSoftKeyboard(this)//hideSoftKeyboard() => 主動隱藏鍵盤
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()// Begin a series of edit operations on the Fragment
        // The four animations apply, in order, to entering, exiting, pop-entering and pop-exiting.
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)// 進出場動畫
        ft.replace(R.id.frame_container, fragment)
        ft.addToBackStack(null)// 加入回溯堆疊
        ft.commitAllowingStateLoss()
    }

    /**
     * This String overload writes to the custom toolbar text view. The `title = ""` in onCreate
     * goes through the Activity's CharSequence setter instead.
     */
    override fun setTitle(title: String) { // 設定 toolbar 上的標題文字
        binding.textViewTitle.text = title
    }

    override fun setCloseIcon() {//返回圖示改為關閉圖示
        // The `!!` relies on setSupportActionBar having run in onCreate. Without an action bar
        // this throws.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
    }

    override fun setNormalBackIcon() {//回退的圖示
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.leftarrow)
    }

    /**
     * Observers are notified before finish, so they see the login while this activity still
     * exists.
     */
    override fun loginFinish() {// 登入完成，通知觀察者後結束頁面
        val loginStatus = LoginStatusChange.LoginStatus()
        loginStatus.isLogin = true
        LoginStatusChange.instance.notifyDataChange(loginStatus)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun toRegisterFragment() {// 切換到註冊頁
        toFragment(FragmentRegister.newInstance())
    }
}
