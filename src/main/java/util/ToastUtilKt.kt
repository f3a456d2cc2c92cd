@file:JvmName("ToastUtilKt")

package util

import util.coroutines.doInUIThread

/**
 * 在主线程Toast字符串
 */
fun Any.toast() = ToastUtil.showToast("$this")

/**
 * 安全的Toast字符串
 */
fun Any.toastSafe() {
    // For calls made off the main thread, the toast is shown through doInUIThread.
    doInUIThread { toast() }
}
