/*
 * Runs app-wide startup: onCreate stores the singleton, sets up Kotpref with Gson, starts Koin
 * with the repository and view model modules, plants a Timber tree, starts Aliyun APM crash
 * reporting only when AppInfo.isApproveByUseInstructions is true, and then initializes Fresco. The
 * order matters because the monitor step reads Kotpref-backed AppInfo and AuthInfo values and the
 * companion's instance.
 */
package com.pelredor.cn

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.aliyun.emas.apm.Apm
import com.aliyun.emas.apm.ApmOptions
import com.aliyun.emas.apm.crash.ApmCrashAnalysisComponent
import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.gsonpref.gson
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.di.repositoryModule
import com.pelredor.cn.di.activityViewModelModule
import com.pelredor.cn.di.fragmentViewModelModule
import com.pelredor.cn.log.AliyunCrashReportTree
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import timber.log.Timber

class App : Application() {
    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set

        private val koinModuleList: List<Module> = listOf(
            repositoryModule,
            activityViewModelModule,
            fragmentViewModelModule
        )

        /**
         * Needs onCreate to have set instance, and always passes true, so crash reporting is
         * configured on every call.
         */
        fun initMonitor() {
            initAliyunCrashReport(instance, true)
        }

        /**
         * The user nick and id come from AppInfo.androidId and AuthInfo.id, so Kotpref must
         * already be initialized; with isMonitor false nothing happens.
         */
        private fun initAliyunCrashReport(app: App, isMonitor: Boolean) {
            if (isMonitor) {
                val options = ApmOptions.Builder()
                    .setApplication(app)
                    .setAppKey(app.getString(R.string.aliyun_app_key))
                    .setAppSecret(app.getString(R.string.aliyun_app_secret))
                    .addComponent(ApmCrashAnalysisComponent::class.java)
                    .setUserNick(AppInfo.androidId)
                    .setUserId(AuthInfo.id)
                    .build()
                Apm.preStart(options)
                // The start result is only logged, so a failed start does not stop app startup.
                val isApmStart: Boolean = Apm.start()
                Timber.d("isApmStart: $isApmStart")
            }
        }
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        /**
         * Dex分包
         */
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before initMonitor, because Companion.initMonitor reads instance.
        instance = this
        /**
         * 初始化Kotpref
         */
        initKotpref()
        /**
         * KoinModule
         */
        initKoin()
        /**
         * 监控设置
         */
        initMonitor()
        /**
         * 其他初始化
         */
        initFresco()
    }


    private fun initKotpref() {
        Kotpref.init(this)
        Kotpref.gson = Gson()
    }

    private fun initKoin() {
        startKoin {
            modules(koinModuleList)
            androidContext(this@App)
        }

    }

    private fun initTimberTree() {
        val trees = ArrayList<Timber.DebugTree>()
        // The tree is planted whether or not crash monitoring is approved.
        trees.add(AliyunCrashReportTree())
        Timber.plant(*trees.toTypedArray())
    }

    private fun initMonitor() {
        /**
         * 设置Timber_Tree
         */
        initTimberTree()

        // This preference is read through Kotpref, so initKotpref must run first.
        if(AppInfo.isApproveByUseInstructions){
            /**
             * 初始化阿里云Monitor
             */
            Companion.initMonitor()
        }
    }

    private fun initFresco() {
        val config = ImagePipelineConfig.newBuilder(this)
            /**
             * 设置提供缩略图功能
             */
            .setDownsampleEnabled(true)
            .build()
        Fresco.initialize(this, config)
    }
}
