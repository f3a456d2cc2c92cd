/*
 * Sends the course order request, either new (pay, by course id) or continued (payAgain, by order
 * number), through http. A binder object routes the response to the given WeChat, Alipay or
 * failure callback, and payType is passed both to the API and to the binder of a new order.
 */
package ui.course_pay

import api.ApiService

import model.WeChatPayEntity

import unnamed.MainBaseViewModel

class CoursePayViewModel : MainBaseViewModel() {

    /**
     * 课程支付
     */
    fun pay(courseId: Int, payType: Int, weChatPay: (WeChatPayEntity?) -> Unit, aliPay: (String) -> Unit, payFail: (String) -> Unit) {
        http(
            getApiStores<ApiService>().coursePay(courseId, payType),
            PayQueryBinder(this, payType, weChatPay, aliPay, payFail)::bindHandlers
        )
    }

    /**
     * 继续支付
     */
    fun payAgain(outTradeNo:String, payType: Int, weChatPay: (WeChatPayEntity?) -> Unit, aliPay: (String) -> Unit, payFail: (String) -> Unit) {
        http(
            getApiStores<ApiService>().coursePayAgain(outTradeNo, payType),
            PayOrderRequest(aliPay, weChatPay, payFail)::bindHandlers
        )
    }
}
