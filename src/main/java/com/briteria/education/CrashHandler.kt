/*
 * Catches uncaught exceptions for the whole process: init saves the previous default handler and
 * installs the lazily created singleton in its place. Each crash first goes through
 * uploadExceptionToServer, which gathers app, package and device details plus the stack trace into
 * a CrashModel and wraps it in a JSON text message set on an Intent for CrashService. After that
 * the exception is passed to the saved handler, ignored, or ends in a delayed process kill,
 * depending on thread and type.
 */
package com.briteria.education

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.NetworkOnMainThreadException
import java.util.concurrent.TimeoutException
import model.CrashModel
import org.json.JSONArray
import org.json.JSONObject
import util.AppMetaDataUtil
import util.DateUtil
import util.coroutines.isMainThread
import util.extended.getApplication

/**
 * App 崩溃信息捕获类
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Default handler captured by init; when null, main-thread crashes fall through to the
     * sleep-and-kill path.
     */
    private var mDefaultCrashHandler: Thread.UncaughtExceptionHandler? = null

    object CrashHandlerHolder {
        /**
         * Built on first access via instance(); the private constructor keeps this the only
         * instance.
         */
        val INSTANCE: CrashHandler by lazy { CrashHandler() }
    }

    companion object {
        fun instance(): CrashHandler {
            return CrashHandlerHolder.INSTANCE
        }
    }

    /**
     * 初始化方法
     */
    fun init() {
        // 获取默认的处理器 DefaultUncaughtExceptionHandler
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // 设置当前 CrashHandler 为默认的处理器
        Thread.setDefaultUncaughtExceptionHandler(this@CrashHandler)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Background-thread crashes skip the ignore list and the kill fallback: they are reported,
        // then handed to the saved handler if there is one.
        if (!isMainThread()) {
            uploadExceptionToServer(ex)
            mDefaultCrashHandler?.uncaughtException(thread, ex)
            return
        }
        // 先收集捕获到的异常信息
        uploadExceptionToServer(ex)

        // 再处理异常信息
        // 忽略以下类型的异常
        if (ex is TimeoutException
                || ex is AbstractMethodError
                || ex is NetworkOnMainThreadException) {
            // For these types the saved handler is not called and the process is not killed.
            return
        }
        if (mDefaultCrashHandler != null) {
            // 如果不为空,运用系统捕获
            mDefaultCrashHandler?.uncaughtException(thread, ex)
        } else {
            // 如果为空，睡一会，然后杀进程
            try {
                // Two-second wait before the kill; an interrupt only ends the wait early.
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
            }
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    /** 整理异常数据，生成待上传的崩溃信息 */
    private fun uploadExceptionToServer(ex: Throwable) {
        val app = getApplication()
        val pm = app.packageManager
        var pi: PackageInfo?

        try {
            // A failed lookup, or the NullPointerException thrown below when no PackageInfo comes
            // back, is caught at the end and only printed, so an Exception while building the
            // report does not leave the handler.
            pi = pm.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            // 声明一个自定义崩溃类 来存放我们收集到的崩溃信息
            val crashModel: CrashModel?
            crashModel = CrashModel()
            crashModel.appName = getAppName(app)
            // 保存日志记录时间
            crashModel.date = DateUtil.getSDFTimeCST()
            // PackageInfo
            if (pi != null) {
                // APP_VERSION
                crashModel.appVersion = pi.versionName
                // OS_VERSION
                crashModel.osVersion = Build.VERSION.RELEASE
                // SDK_INT
                crashModel.sdkVersion = "" + Build.VERSION.SDK_INT.toString()
                // VENDOR
                crashModel.vendor = Build.MANUFACTURER
                // MODEL
                crashModel.model = Build.MODEL
                // TYPE
                crashModel.buildType = "release"
                // CrashModel--->内容
                val tr = ex.stackTrace as Array<StackTraceElement>
                // Puts each frame's toString on its own line; reason then reads as the exception's
                // toString, a label line, and these frames.
                var sbs = StringBuilder()
                for (s in tr) {
                    sbs.append(s)
                    sbs.append("\n")
                }
                crashModel.reason = "$ex\n分析push=\n$sbs"

                // Message shape: msgtype "text", text.content holding crashModel.toString(), and
                // an at object whose atMobiles array has one entry.
                val jsonObject = JSONObject()
                jsonObject.put("msgtype", "text")

                val content = JSONObject()
                content.put("content", crashModel.toString())
                jsonObject.putOpt("text", content)

                val atJsonObj = JSONObject()
                val atMobiles = JSONArray()
                atMobiles.put("13000000000")
                atJsonObj.putOpt("atMobiles", atMobiles)

                jsonObject.putOpt("at", atJsonObj)

                val intent = Intent(getApplication(), CrashService::class.java)
                intent.putExtra("crash", jsonObject.toString());
                AppMetaDataUtil.isDebug()
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取App名称
     *
     * @param context 上下文
     * @return App名称
     */
    private fun getAppName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                    context.packageName, 0)
            // Looks up the label resource id; any failure, such as a missing resource, is printed
            // and null is returned.
            val labelRes = packageInfo.applicationInfo!!.labelRes
            return context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
