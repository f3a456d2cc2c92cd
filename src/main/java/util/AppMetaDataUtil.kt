package util

import android.content.pm.PackageManager
import util.extended.application

/**
 * Reads the app's manifest meta-data. isDebug() is the boolean meta-data "IS_DEBUG" (false when
 * absent).
 */
object AppMetaDataUtil {
    fun isDebug(): Boolean = try {
        application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean("IS_DEBUG", false) ?: false
    } catch (e: Exception) {
        false
    }
}
