/*
 * When the course list request fails, ends the flow through onFinished and then shows the message
 * as a toast.
 */
package ui.home

import util.toast

/**
 * 课程列表失败回调：结束流程并显示错误提示。
 */
internal class HomeCourseFailureHandler(
    private val owner: HomeCourseQueryConfigurer,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, data: Int) {
        owner.onFinished()
        msg.toast()
    }

}
