/*
 * Holds the three payment callbacks and wires a pay-order query, so success goes through
 * PayResultHandler and failure through PayErrorHandler, both reading the callbacks from this
 * object.
 */
package ui.course_pay

import http.api.QueryData
import model.OrderPayResult
import model.WeChatPayEntity

internal class PayOrderRequest(internal val onPayString: (String) -> Unit, internal val onWeChatPay: (WeChatPayEntity?) -> Unit, internal val onPayFailure: (String) -> Unit) {
  fun bindHandlers(http: QueryData<OrderPayResult>) {
    http.onSuccessFun = PayResultHandler(this)::onPayResult
    http.onFailFun = PayErrorHandler(this)::onPayError
  }
}
