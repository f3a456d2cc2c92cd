/*
 * Wraps RxPermissions so a screen asks for several permissions as one combined request and gets
 * back one of three callbacks. Also adds two location checks that only read the current state and
 * request nothing. The top-level overloads just forward to the extensions.
 */
package util.rxpermissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

/**
 * Returns the subscription, so the caller owns it and can dispose it to stop the callback, for
 * example when the activity goes away.
 */
fun FragmentActivity.requestRxPermission(permissions: Array<String>,
                                         granted: () -> Unit,
                                         again: () -> Unit,
                                         toSetting: () -> Unit): Disposable {
    // The again lambda is passed as the rationale argument, so it runs when the user denied
    // without choosing not to ask again.
    return RxPermissions(this).requestEachCombined(*permissions)
            .subscribe(ActivityPermissionCallback<Any>(granted, again, toSetting))
}

fun Fragment.requestRxPermission(permissions: Array<String>,
                                 granted: () -> Unit,
                                 again: () -> Unit,
                                 toSetting: () -> Unit): Disposable {
    return RxPermissions(this).requestEachCombined(*permissions)
            .subscribe(FragmentPermissionCallback<Any>(granted, again, toSetting))
}

/**
 * Both overloads share one JVM name and Java tells them apart by the type of the first parameter.
 */
@JvmName("requestRxPermissionOf")
fun requestRxPermission(activity: FragmentActivity, permissions: Array<String>,
                        granted: () -> Unit, again: () -> Unit, toSetting: () -> Unit): Disposable =
    activity.requestRxPermission(permissions, granted, again, toSetting)

@JvmName("requestRxPermissionOf")
fun requestRxPermission(fragment: Fragment, permissions: Array<String>,
                        granted: () -> Unit, again: () -> Unit, toSetting: () -> Unit): Disposable =
    fragment.requestRxPermission(permissions, granted, again, toSetting)

/**
 * 位置模式是否开启
 */
fun Context.isLocServiceEnable(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Location counts as on when either GPS or the network provider is enabled. Only both off
    // gives false.
    return (gpsEnable || networkEnable)
}

/**
 * 定位权限是否打开
 */
fun Context.checkLocationPermission(): Boolean {

    // Either fine or coarse location being granted to this app's own package counts as permitted.
    return if (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, packageName) ||
            PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION, packageName)) {
        true
    } else {
        false
    }
}
