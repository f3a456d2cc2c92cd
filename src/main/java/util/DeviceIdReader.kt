/*
 * Reads the device ID from the application's TelephonyManager and stores it in the given
 * ObjectRef, where the caller can read it after invoking.
 */
package util

import android.content.Context
import android.telephony.TelephonyManager

import kotlin.jvm.internal.Ref

import util.extended.application

class DeviceIdReader(private val deviceIdRef: Ref.ObjectRef<String>) : () -> Unit {
    override fun invoke() {
        val systemService = application.getSystemService(Context.TELEPHONY_SERVICE)
        val telephonyMgr: TelephonyManager = systemService as TelephonyManager
        // This overwrites any earlier value in the reference.
        deviceIdRef.element = telephonyMgr.deviceId
    }
}
