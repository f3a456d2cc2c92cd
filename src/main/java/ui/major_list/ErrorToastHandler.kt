/*
 * Shows the failure message as a toast; the numeric code is not used.
 */
package ui.major_list

import util.toast

/**
 * 通用错误回调处理器
 */
object ErrorToastHandler : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        toast(p1)
    }
}
