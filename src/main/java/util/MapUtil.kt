/*
 * Each jump builds the map app's URI string and hands it to open. open checks through the package
 * manager that the target app is installed, then starts an ACTION_VIEW intent bound to that
 * package. A missing app or a failed start shows the same not-installed toast.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import util.extended.application

/**
 * Route planning in the Baidu or Amap (Gaode) map app.
 */
object MapUtil {
    private const val PN_BAIDU_MAP = "com.baidu.BaiduMap"
    private const val PN_GAODE_MAP = "com.autonavi.minimap"

    private fun isInstalled(packageName: String): Boolean = try {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and the
        // check relies on that.
        application.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun isBaiduMapInstalled(): Boolean = isInstalled(PN_BAIDU_MAP)

    fun isGdMapInstalled(): Boolean = isInstalled(PN_GAODE_MAP)

    private fun open(context: Context, uri: String, packageName: String, appName: String) {
        if (!isInstalled(packageName)) {
            "您尚未安装$appName".toast()
            return
        }
        // setPackage stops the intent from resolving to another app. NEW_TASK lets a context that
        // is not an activity start it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            "您尚未安装$appName".toast()
        }
    }

    /** Amap route from the current position (or sname) to dname at dlat/dlon. */
    fun jumpToGaode(context: Context, sname: String, dlat: Double, dlon: Double, dev: String, dname: String) {
        // The start and destination names are URI-encoded, and an empty dev is sent as 0.
        val uri = "amapuri://route/plan/?sourceApplication=${context.packageName}" +
                "&sname=${Uri.encode(sname)}&dlat=$dlat&dlon=$dlon&dname=${Uri.encode(dname)}" +
                "&dev=${if (dev.isEmpty()) "0" else dev}&t=0"
        open(context, uri, PN_GAODE_MAP, "高德地图")
    }

    /** Baidu map route to dlat/dlon (gcj02 coordinates). */
    fun jumpToBaiDu(context: Context, dlat: Double, dlon: Double, dname: String) {
        // The destination name is URI-encoded and appended after the coordinates, and driving mode
        // is fixed.
        val uri = "baidumap://map/direction?destination=latlng:$dlat,$dlon|name:${Uri.encode(dname)}" +
                "&coord_type=gcj02&mode=driving&src=${context.packageName}"
        open(context, uri, PN_BAIDU_MAP, "百度地图")
    }
}
