/*
 * Routes a loaded CourseOrderDetail to the activity's getCourseOrderSuc, which caches it and
 * redraws the page according to payStatus.
 */
package ui.course_order_detail

import model.CourseOrderDetail

/**
 * 获取课程订单详情成功回调：交给 Activity 的 getCourseOrderSuc 填充页面数据。
 */
internal class CourseOrderSucReference(private val activity: CourseOrderDetailActivity) :
    ((CourseOrderDetail) -> Unit) {
    override fun invoke(orderDetail: CourseOrderDetail) = activity.getCourseOrderSuc(orderDetail)
}
