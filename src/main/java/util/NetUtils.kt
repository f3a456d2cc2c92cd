package util

import android.content.Context
import android.net.ConnectivityManager
import util.extended.application

/**
 * Network state of the device.
 */
object NetUtils {
    @Suppress("DEPRECATION")
    fun isNetConnect(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
