/*
 * Turns a successful pay-order result into a payment launch. Channel 1 passes the prepay string on
 * unchanged, while channel 2 parses it into WeChat pay parameters first.
 */
package ui.course_pay

import http.api.BaseResponse
import model.OrderPayResult
import model.WeChatPayEntity
import util.GsonUtil

internal class PayResultHandler(internal val owner: PayOrderRequest) {
  fun onPayResult(payEntity: OrderPayResult?, resp: BaseResponse<OrderPayResult>) {
    // A null result, or any channel other than 1 or 2, triggers no callback at all.
    payEntity?.let {
      val prepayParam
      = it.prepayParam ?: ""
      val prepayChannel = it.prepayChannel
      if (prepayChannel == 1) {
        owner.onPayString(prepayParam)
      } else if (prepayChannel == 2) {
        val weChatPayEntity = GsonUtil.GsonToBean(
          prepayParam,
          WeChatPayEntity::class.java
        )
        owner.onWeChatPay(weChatPayEntity)
      }
    }
  }
}
