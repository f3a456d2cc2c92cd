/*
 * Application entry point: loads a native library at class initialization, then onCreate runs
 * shared setup, crash and RxJava error handlers, statistics tracing, and the debug tools only in
 * debug builds.
 */
package com.briteria.education

import android.app.Application
import androidx.multidex.MultiDexApplication
import base.CommApplication
import com.baidu.mobstat.StatService
import io.reactivex.plugins.RxJavaPlugins
import unnamed.ApplicationService
import util.AppMetaDataUtil

class BaseApplication : MultiDexApplication(), ApplicationService {
    companion object {
        /**
         *  加载 native 库
         */
        init {
            System.loadLibrary("floo")
        }
    }

    override fun initApplication(application: Application) {
        CommApplication.get().initApplication(application)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before initCrash, so any default uncaught handler set during shared setup becomes
        // the one CrashHandler passes crashes to.
        initApplication(this)
        // 初始化 App 崩溃信息 采集
        initCrash()
        // 设置错误处理器
        setRxJavaErrorHandler()
        StatService.autoTrace(this)
        if (AppMetaDataUtil.isDebug()) {
            SdkManager.initializeWithDefaults(this)
        }
    }

    /** 初始化 App 崩溃信息 采集 */
    private fun initCrash() {
        CrashHandler.instance().init()
    }

    /** 错误处理器 */
    private fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(RxErrorLogger)
    }
}
