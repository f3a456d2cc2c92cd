package ui.course_order_detail

import api.ApiService
import model.CourseOrderDetail
import rx.rxCountDown
import unnamed.MainBaseViewModel

/*
* 订单详情-ViewModel
* */
class CourseOrderDetailViewModel : MainBaseViewModel() {

    /**
     * Passes both callbacks straight to rxCountDown; the ViewModel keeps no timer state.
     */
    fun countDownTimer(time: Long, next: (Long) -> Unit, countDownFinish: () -> Unit) {
        rxCountDown(time, next = next, complete = countDownFinish)
    }

    fun getCourseOrderDetail(outTradeNo: String, sucFun: (CourseOrderDetail) -> Unit, failFun: (String) -> Unit) {
        // The API store is cast to ApiService; any other store type throws ClassCastException.
        http((getApiStores() as ApiService).getCoursePayOrderDetail(outTradeNo), OrderDetailQueryConfigurer(sucFun, failFun))
    }

    fun cancelOrder(outTradeNo: String, sucFun: () -> Unit, failFun: (String) -> Unit) {
        http((getApiStores() as ApiService).cancelCourseOrder(outTradeNo), ActionQueryConfigurer(sucFun, failFun))
    }

}
