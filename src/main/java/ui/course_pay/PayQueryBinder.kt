/*
 * Holds a CoursePayViewModel, a page type and start, finish and error callbacks, and attaches new
 * PayResultCallback and PayErrorCallback instances to a pay-order query's success and failure
 * slots.
 */
package ui.course_pay

import model.WeChatPayEntity

import http.api.QueryData
import model.OrderPayResult

internal class PayQueryBinder(internal val viewModel: CoursePayViewModel, internal val pageType: Int, internal val onStart: (WeChatPayEntity?) -> Unit, internal val onFinish: (String) -> Unit, internal val onError: (String) -> Unit) {
  fun bindHandlers(http: QueryData<OrderPayResult>) {
    http.onSuccessFun = PayResultCallback(this)
    http.onFailFun = PayErrorCallback(this)
  }
}
