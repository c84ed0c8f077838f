/*
 * Hosts the app's bottom-navigation tabs by swapping a fresh fragment into flContent whenever a
 * tab is picked, starting with the home fragment. The favorite, biding and member tabs require
 * login: without it, LoginActivity is started for a result, and a successful return re-selects the
 * matching tab through onActivityResult. The activity also watches the view model's app-update
 * data and, for forced upgrades, shows a dialog that cannot be dismissed and only offers install
 * options. A draggable floating view keeps its position in AppSetting across resumes, and back
 * presses go through a confirmation dialog before finishing.
 */
package com.pelredor.cn.view.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.local.entity.AppUpdateData
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.AppConfigEntity
import com.pelredor.cn.databinding.ActivityMainBinding
import com.pelredor.cn.enumeration.AppInstallType
import com.pelredor.cn.extension.dragView
import com.pelredor.cn.extension.move
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.InstallPlatformRecyclerViewAdapter
import com.pelredor.cn.view.fragment.FragmentBiding
import com.pelredor.cn.view.fragment.FragmentFavorite
import com.pelredor.cn.view.fragment.FragmentHome
import com.pelredor.cn.view.fragment.FragmentMember
import com.pelredor.cn.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * A single onNavigationItemSelected serves both navigation listener interfaces, and toHomeFragment
 * fulfils the member fragment's interaction contract.
 */
class MainActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    FragmentMember.OnFragmentInteractionListener {

    companion object {
        /**
         * One flag shared by every instance: set in onCreate and cleared only in finish, so a
         * destruction without finish leaves it true.
         */
        var isAlive = false
        /**
         * Each code is handed to LoginActivity by toLoginActivity, and onActivityResult maps it
         * back to bottom-nav item index 1, 2 or 3.
         */
        const val REQUEST_CODE_FAVORITE_CLICK = 8541
        const val REQUEST_CODE_BIDING_CLICK = 2145
        const val REQUEST_CODE_MEMBER_CENTER_CLICK = 6581
    }

    private lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val requestPermissionLauncherByPostNotifications =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            Timber.d("isGranted: $isGranted")
            // On denial a Snackbar offers a shortcut to this app's system details screen, where
            // the permission can be enabled by hand.
            if (!isGranted) {
                Snackbar.make(binding.root, R.string.permission_post_notifications, Snackbar.LENGTH_LONG)
                    .setAction(R.string.permission_go_to_setting) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // The "package" scheme with this app's package name selects which
                            // app's details page opens.
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }
                    .show()
            }
        }

    /**
     * Only forced upgrades react here; other update data is ignored.
     */
    private val appUpdateDataObserver = Observer<AppUpdateData> {
        if (it.isForceUpgrade) {
            showForceUpdateAppDialog(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isAlive = true

        // Created and configured up front but not shown here; it is stored in the inherited
        // progressDialog field and cannot be cancelled by the user.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.common_str_downloading))
            isIndeterminate = true
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
        }

        // Turns on the inherited back-press callback so that back presses reach the custom
        // handling below instead of closing directly.
        interceptorBackPressedCallback.isEnabled = true
        checkPermissionByPostNotifications()

        title = ""
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this)
        binding.bottomNavigationView.clipToPadding = false

        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(mainViewModel)
        mainViewModel.appUpdateData.observe(this, appUpdateDataObserver)

        // Every onCreate, including recreation, puts a new home fragment in place; allowing state
        // loss avoids an exception if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, FragmentHome.newInstance())
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()

        // Visibility is re-read on every resume, so a change to the setting takes effect when the
        // user returns.
        binding.tvOnlineService.apply {
            visibility = if (AppSetting.enableUseFloatingViewByService) View.VISIBLE else View.GONE
            val isDefaultPosition = AppSetting.isDefaultPositionOfFloatingViewByService()
            // The saved coordinates are applied only when isDefaultPositionOfFloatingViewByService
            // returns true.
            if (isDefaultPosition) {
                val lastPositionX = AppSetting.lastPositionXOfFloatingViewByService
                val lastPositionY = AppSetting.lastPositionYOfFloatingViewByService
                move(lastPositionX, lastPositionY)
            }

            // The drag handler treats a tap as a click and forwards it to the listener below. The
            // position is saved as the view moves, so it is reused on the next resume.
            dragView(binding.root,
                onClickAction = { binding.tvOnlineService.performClick() },
                moveAt = { x, y -> AppSetting.setLastPositionOfFloatingViewByService(x, y) }
            )
            // Opens ActivityHelpingCenter with a GOTOPAGE extra of 100.
            setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("GOTOPAGE", 100)
                ToolsUtil.ChangeActivity(it.context, ActivityHelpingCenter::class.java, bundle)
            }
        }
    }

    /**
     * The ToolsUtil flags are reset on every call to finish, the same two that the home tab
     * resets.
     */
    override fun finish() {
        super.finish()
        ToolsUtil.hasCustomCategoryChanged(false)
        ToolsUtil.hasViewItem(false)
        isAlive = false
    }

    /**
     * Only RESULT_OK counts; for example, a login started with 8541 checks item 1 and re-runs
     * selection, which now passes the login check and shows that tab's fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FAVORITE_CLICK && resultCode == RESULT_OK) {
            binding.bottomNavigationView.menu.getItem(1).isChecked = true
            onNavigationItemSelected(binding.bottomNavigationView.menu.getItem(1))
        }

        if (requestCode == REQUEST_CODE_BIDING_CLICK && resultCode == RESULT_OK) {
            binding.bottomNavigationView.menu.getItem(2).isChecked = true
            onNavigationItemSelected(binding.bottomNavigationView.menu.getItem(2))
        }

        if (requestCode == REQUEST_CODE_MEMBER_CENTER_CLICK && resultCode == RESULT_OK) {
            binding.bottomNavigationView.menu.getItem(3).isChecked = true
            onNavigationItemSelected(binding.bottomNavigationView.menu.getItem(3))
        }
    }

    /**
     * Returning false tells the bottom navigation not to select the item, so the highlight stays
     * put while login runs; an unmatched id leaves fragment null, replaces nothing and still
     * returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: Fragment? = null
        when (item.itemId) {
            // Going home clears both ToolsUtil flags before creating the fragment.
            R.id.btn_nav_home -> {
                ToolsUtil.hasCustomCategoryChanged(false)
                ToolsUtil.hasViewItem(false)
                fragment = FragmentHome.newInstance()
            }

            R.id.btn_nav_favorite ->
                if (AuthInfo.isLogin())
                    fragment = FragmentFavorite.newInstance()
                else {
                    toLoginActivity(REQUEST_CODE_FAVORITE_CLICK)
                    return false
                }

            R.id.btn_nav_biding ->
                if (AuthInfo.isLogin())
                    fragment = FragmentBiding.newInstance()
                else {
                    toLoginActivity(REQUEST_CODE_BIDING_CLICK)
                    return false
                }

            R.id.btn_nav_member ->
                if (AuthInfo.isLogin())
                    fragment = FragmentMember.newInstance()
                else {
                    toLoginActivity(REQUEST_CODE_MEMBER_CENTER_CLICK)
                    return false
                }
        }

        // Each selection builds a new fragment instance instead of reusing the previous one.
        fragment?.let {
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction().replace(R.id.flContent, it).commitAllowingStateLoss()
        }

        return true
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Started for a result so that onActivityResult receives the request code and can finish the
     * pending tab switch.
     */
    private fun toLoginActivity(requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Clicking the home item's view routes through the normal listener, updating both the
     * highlight and the fragment.
     */
    override fun toHomeFragment() {
        binding.bottomNavigationView.findViewById<View>(R.id.btn_nav_home).performClick()
    }

    /**
     * Shows the leave dialog and reports true; finish is then called only from the dialog's
     * confirm button.
     */
    override fun handleCustomBackPressed(): Boolean {
        showLeaveDialog()
        return true
    }

    // 顯示提醒對話窗
    private fun showLeaveDialog() {
        // The negative button has an empty handler, so it only dismisses the dialog.
        val alertDlg = AlertDialog.Builder(this)
        alertDlg.setTitle(R.string.common_str_tip)
        alertDlg.setMessage(R.string.common_str_leave_msg)
        alertDlg.setPositiveButton(R.string.str_confirm
        ) { _, _ -> finish() }
        alertDlg.setNegativeButton(R.string.cancel
        ) { _, _ -> }
        alertDlg.show()
    }

    private fun checkPermissionByPostNotifications() {
        // The runtime POST_NOTIFICATIONS permission exists only from API 33, so nothing is
        // requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Timber.d("android.permission.POST_NOTIFICATIONS permission granted")
                return
            }
            requestPermissionLauncherByPostNotifications.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showForceUpdateAppDialog(appUpdateData: AppUpdateData) {
        // Built with create() rather than show() so the item click listener can hold the dialog
        // and dismiss it.
        val alertDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog)).create()
        val view = View.inflate(alertDialog.context, R.layout.dialog_app_upgrade, null)
        // The version string is inserted into the title resource with format.
        view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.app_upgrade_title).format(appUpdateData.version)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Install platforms are laid out in a two-column grid.
            layoutManager = GridLayoutManager(context, 2)
            adapter = InstallPlatformRecyclerViewAdapter(
                appUpdateData.appInfo.installations,
                object : InstallPlatformRecyclerViewAdapter.OnItemClickListener{
                    override fun onItemClick(
                        position: Int,
                        installation: AppConfigEntity.Installation
                    ) {
                        Timber.d("position: $position, installation: $installation")
                        // The dialog is dismissed before the chosen action runs, whichever type is
                        // picked.
                        alertDialog.dismiss()

                        // A LINK installation opens installUrl with ACTION_VIEW and then finishes;
                        // if no app handles it, a toast shows the exception and the activity stays
                        // open without the dialog.
                        when(installation.appInstallType) {
                            AppInstallType.LINK -> {
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(installation.installUrl)))
                                    finish()
                                } catch (ex: ActivityNotFoundException) {
                                    Timber.e(ex)
                                    Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show()
                                }
                            }

                            else -> {
                                // Any other install type only logs a warning and finishes.
                                Timber.w("Not define action.")
                                finish()
                            }
                        }
                    }

                }
            )
        }

        // With the skip button hidden and cancelling disabled, picking an install option is the
        // only way out of the dialog.
        view.findViewById<Button>(R.id.buttonSkip).visibility = View.GONE
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
