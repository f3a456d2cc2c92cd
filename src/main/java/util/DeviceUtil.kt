/*
 * Reads identifiers of the running app and device: package name, version name and label from the
 * package manager, the Android ID from secure settings, brand, model and SDK level from Build, and
 * the IMEI from the telephony service. Every member is a companion function that uses the shared
 * application context. getVersionName and getAppName return an empty string when their lookup
 * throws.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import util.extended.application
import util.extended.tryCatch

class DeviceUtil {
    companion object {
        /**
         * 获取App当前的包名
         * @return:String 包名
         */
        fun getPackageName(): String {
            return application.packageName
        }

        /**
         * 获取版本名称
         *
         * @return 版本号
         */
        fun getVersionName(): String {
            try {
                // Flags 0 requests only the basic package info, which is enough for versionName.
                val packageInfo = application.packageManager.getPackageInfo(getPackageName(), 0)
                return packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return ""
            }

        }

        /**
         * 获取AndroidID
         * @return:String
         */
        @SuppressLint("HardwareIds")
        fun getAndroidID(): String {
            val androidID = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            return androidID
        }

        /**
         * 获取手机品牌
         */
        fun getBrand(): String {
            return Build.BRAND
        }

        /**
         * 获取sdk版本
         */
        fun getSDkVersion(): String{
            // Build.VERSION.SDK is the API level as a string, such as "30".
            return Build.VERSION.SDK
        }

        /**
         * 获取手机型号
         * @return
         */
        fun getModel(): String {
            return Build.MODEL
        }

        /**
         * 获取IMEI
         * @return:String IMEI
         */
        fun getImei(): String{
            // Stays empty unless the block below reaches the assignment.
            var szImei = ""
            tryCatch {
                val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                szImei = tm.getImei().toString()
            }

            return szImei
        }

        /**
         * 获取APPName
         * @return:String APPName
         */
        fun getAppName(): String{
            try {
                val pm = application.packageManager
                val pi = pm.getPackageInfo(application.packageName, 0)
                // labelRes is the resource ID of the app label; any exception while resolving it,
                // such as a label without a resource, yields an empty string.
                return application.resources.getString(pi.applicationInfo.labelRes)
            } catch (e: Exception) {
                return ""
            }

        }
    }
}
