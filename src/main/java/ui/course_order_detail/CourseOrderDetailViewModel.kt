/*
 * Wraps the order requests and a countdown for the activity. Each request call takes success and
 * failure lambdas and passes them to the shared http helper through a query configurer.
 */
package ui.course_order_detail

import model.CourseOrderDetail
import rx.rxCountDown
import unnamed.MainBaseViewModel

/*
* 订单详情-ViewModel
* */
class CourseOrderDetailViewModel : MainBaseViewModel() {

    fun countDownTimer(time: Long, next: (Long) -> Unit, countDownFinish: () -> Unit) {
        rxCountDown(time, next = next, complete = countDownFinish)
    }

    fun getCourseOrderDetail(outTradeNo: String, sucFun: (CourseOrderDetail) -> Unit, failFun: (String) -> Unit) {
        http(getApiStores().getCoursePayOrderDetail(outTradeNo), OrderDetailQueryConfigurer(sucFun, failFun))
    }

    /**
     * Success carries no data, so the caller fetches the detail again to see the new status.
     */
    fun cancelOrder(outTradeNo: String, sucFun: () -> Unit, failFun: (String) -> Unit) {
        http(getApiStores().cancelCourseOrder(outTradeNo), ActionQueryConfigurer(sucFun, failFun))
    }

}
