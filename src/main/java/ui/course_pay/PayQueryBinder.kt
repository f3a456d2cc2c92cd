package ui.course_pay

import http.api.QueryData
import model.OrderPayResult

internal class PayQueryBinder(internal val viewModel: CoursePayViewModel, internal val pageType: Int, internal val onStart: (Any?) -> Unit, internal val onFinish: (Any?) -> Unit, internal val onError: (Any?) -> Unit) {
  /**
   * Success and failure of the pay query each get a callback holding this binder.
   */
  fun bindHandlers(http: QueryData<OrderPayResult>) {
    http.onSuccessFun = PayResultCallback(this)
    http.onFailFun = PayErrorCallback(this)
  }
}
