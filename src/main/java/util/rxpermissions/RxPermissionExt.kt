/*
 * Extension helpers for runtime permissions and location state. The two requestRxPermission
 * variants run an RxPermissions request from an activity or a fragment and route the combined
 * result to one of three callbacks. The caller keeps the returned Disposable. The Context checks
 * report whether a location provider is on and whether a location permission is held.
 */
package util.rxpermissions

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions


fun FragmentActivity.requestRxPermission(
    permissions: Array<String>,
    granted: () -> Unit,
    again: () -> Unit,
    toSetting: () -> Unit
): io.reactivex.disposables.Disposable {
    // requestEachCombined emits one merged Permission, so granted runs only when every listed
    // permission is granted. again runs when a denied one can still be re-asked, and toSetting
    // runs otherwise, as after "don't ask again".
    val disposable = RxPermissions(this).requestEachCombined(*permissions)
        .subscribe { per: Permission ->
            when {
                per.granted -> granted.invoke()//用户已经同意该权限
                per.shouldShowRequestPermissionRationale -> {//下一次内部提示
                    again()
                }
                else -> toSetting()
            }
        }
    return disposable

}

fun Fragment.requestRxPermission(
    permissions: Array<String>,
    granted: () -> Unit,
    again: () -> Unit,
    toSetting: () -> Unit
): io.reactivex.disposables.Disposable {
    // Same three-way mapping as the activity version, but bound to the fragment's lifecycle host.
    val disposable = RxPermissions(this).requestEachCombined(*permissions)
        .subscribe { per: Permission ->
            when {
                per.granted -> granted.invoke()//用户已经同意该权限
                per.shouldShowRequestPermissionRationale -> {//下一次内部提示
                    again()
                }
                else -> toSetting()
            }
        }
    return disposable

}

//扩展函数
/**
 * 判断位置服务是否开启
 */
fun Context.isLocServiceEnable(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Either GPS or network positioning being on counts as enabled.
    return gps || network
}

/**
 *  就是定位权限
 */
fun Context.checkLocationPermission(): Boolean {

    val gpsPermission = packageManager.checkPermission(
        android.Manifest.permission.ACCESS_FINE_LOCATION, packageName
    )

    val netPermission = packageManager.checkPermission(
        android.Manifest.permission.ACCESS_COARSE_LOCATION, packageName
    )

    // Holding fine or coarse location alone is enough to return true.
    if (gpsPermission == PackageManager.PERMISSION_GRANTED || netPermission == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    return false
}
