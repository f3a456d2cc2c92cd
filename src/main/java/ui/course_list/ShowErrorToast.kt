/*
 * Failure callback that toasts errorDesc and ignores errorCode.
 */
package ui.course_list

import util.toast

/**
 * 课程列表请求失败回调：弹 Toast 提示错误信息。
 */
internal object ShowErrorToast : ((String, Int) -> Unit) {
    override fun invoke(errorDesc: String, errorCode: Int) = toast(errorDesc)
}
