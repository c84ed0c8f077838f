/*
 * Gates app startup behind two checks: approval of the use instructions and an app update check.
 * onCreate attaches the view model to the lifecycle and observes three LiveData streams. A false
 * approval value shows a non-cancelable instructions dialog whose confirm calls
 * approveUseInstructions, and a true value calls init, which passes this activity to the view
 * model. The resulting update data either opens the upgrade dialog or goes straight to
 * MainActivity. A failure message opens a dialog that can rerun init or quit, so init may run
 * several times in one session.
 */
package com.pelredor.cn.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.local.entity.AppUpdateData
import com.pelredor.cn.data.remote.entity.AppConfigEntity
import com.pelredor.cn.enumeration.AppInstallType
import com.pelredor.cn.view.adapter.InstallPlatformRecyclerViewAdapter
import com.pelredor.cn.view.fragment.ApproveUseInstructionsDialogFragment
import com.pelredor.cn.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Column count of the install platform grid in the upgrade dialog.
         */
        const val GRID_SPAN_COUNT = 2
    }

    private val splashViewModel: SplashViewModel by viewModel()

    /**
     * Cancelling the instructions closes the splash, and with it the app start; confirming hands
     * the approval to the view model.
     */
    private val onActionListener: ApproveUseInstructionsDialogFragment.OnActionListener = object : ApproveUseInstructionsDialogFragment.OnActionListener {
        override fun onCancel() {
            finish()
        }

        override fun onConfirm() {
            splashViewModel.approveUseInstructions()
        }
    }

    private val failedMessageObserver: Observer<String> = Observer {
        showFailedDialog(it)
    }

    /**
     * Decides whether startup can continue (true runs init) or first needs the user's approval
     * (false shows the dialog).
     */
    private val isApproveByUseInstructionsObserver: Observer<Boolean> = Observer {
        if (it) {
            init()
        } else {
            showApproveUseInstructionsDialog()
        }
    }

    /**
     * isUpgrade chooses between the upgrade dialog and going straight to the main page.
     */
    private val appUpdateDataObserver: Observer<AppUpdateData> = Observer {
        if (it.isUpgrade) {
            showUpdateAppDialog(it)
        } else {
            toMainPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        lifecycle.addObserver(splashViewModel)

        splashViewModel.failedMessage.observe(this, failedMessageObserver)
        splashViewModel.isApproveByUseInstructions.observe(this, isApproveByUseInstructionsObserver)
        splashViewModel.appUpdateData.observe(this, appUpdateDataObserver)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Public, and called from the approval observer and the failure dialog's retry button, so each
     * call starts the view model's init again.
     */
    fun init() {
        splashViewModel.init(this)
    }

    private fun toMainPage() {
        // Finishing the splash after starting MainActivity keeps Back from returning to it.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun showUpdateAppDialog(appUpdateData: AppUpdateData) {
        // The upgrade dialog is non-cancelable; its title is formatted with the new version, and
        // its grid lists every installation option in appInfo.
        val alertDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog)).create()

        // View
        val view = View.inflate(alertDialog.context, R.layout.dialog_app_upgrade, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = String.format(getString(R.string.app_upgrade_title), appUpdateData.version)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, GRID_SPAN_COUNT)
        recyclerView.adapter = InstallPlatformRecyclerViewAdapter(
            appUpdateData.appInfo.installations,
            object : InstallPlatformRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, installation: AppConfigEntity.Installation) {
                    Timber.d("position: $position, installation: $installation")
                    alertDialog.dismiss()
                    // LINK entries open installUrl with ACTION_VIEW and then finish; if no
                    // activity can handle it, only a toast with the exception text is shown, and
                    // the dialog has already been dismissed.
                    if (installation.appInstallType == AppInstallType.LINK) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(installation.installUrl)))
                            finish()
                        } catch (ex: ActivityNotFoundException) {
                            Timber.e(ex)
                            Toast.makeText(recyclerView.context, ex.toString(), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // Any other install type just closes the splash.
                        Timber.w("Not define action.")
                        finish()
                    }
                }
            }
        )

        val buttonSkip = view.findViewById<Button>(R.id.buttonSkip)
        // A forced upgrade hides Skip, so the only way out of the dialog is an install option.
        if (appUpdateData.isForceUpgrade) {
            buttonSkip.visibility = View.GONE
        } else {
            buttonSkip.setOnClickListener {
                alertDialog.dismiss()
                toMainPage()
            }
            buttonSkip.visibility = View.VISIBLE
        }

        // Show
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * errName is inserted into the config error message; the positive button reruns init and the
     * negative button closes the activity.
     */
    private fun showFailedDialog(errName: String) {
        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage(String.format(getString(R.string.app_config_error_msg), errName))
        alertDialogBuilder.setPositiveButton(R.string.app_config_error_retry) { _, _ ->
            init()
        }
        alertDialogBuilder.setNegativeButton(R.string.app_config_error_quit) { _, _ ->
            finish()
        }
        alertDialogBuilder.show()
    }

    private fun showApproveUseInstructionsDialog() {
        ApproveUseInstructionsDialogFragment().apply {
            // Non-cancelable, so the user must choose one of the two listener actions.
            isCancelable = false
            setOnActionListener(this@SplashActivity.onActionListener)
            show(supportFragmentManager, "")
        }
    }
}
