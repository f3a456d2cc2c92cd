@file:JvmName("ToastUtilKt")

package util

import util.coroutines.doInUIThread

/**
 * 在主线程Toast字符串
 */
fun Any.toast() = ToastUtil.showToast("$this")

/**
 * toast(msg) and toast(msg, true): the message in a toast. ToastUtil shows every toast short, so
 * isLong changes nothing.
 */
@JvmName("toastMessage")
fun toast(msg: Any?, isLong: Boolean = false) = ToastUtil.showToast("$msg")

/**
 * 安全的Toast字符串
 */
fun Any.toastSafe() {
    // For calls made off the main thread, the toast is shown through doInUIThread.
    doInUIThread { toast() }
}
