/*
 * Handles the order response for a new payment; a null result does nothing. If the server flags
 * isPayAgain as 1, it starts a continued payment for the returned order number, with "" when that
 * number is null. Otherwise prepayParam, with "" when null, is routed by channel.
 */
package ui.course_pay

import http.api.BaseResponse

import model.OrderPayResult
import model.WeChatPayEntity

import util.GsonUtil

/**
 * 订单支付结果回调
 */
internal class PayResultCallback(private val callback: PayQueryBinder) :
    (OrderPayResult?, BaseResponse<OrderPayResult>) -> Unit {
    override fun invoke(
        aliPayToken: OrderPayResult?,
        response: BaseResponse<OrderPayResult>
    ) {
        onPayResult(aliPayToken, response)
    }

    private fun onPayResult(
        aliPayToken: OrderPayResult?,
        response: BaseResponse<OrderPayResult>
    ) {
        aliPayToken?. let{ token ->
            if ((token.isPayAgain ?: 0) == 1) {
                // 去继续支付
                callback.viewModel.payAgain(
                    token.outTradeNo ?: "",
                    callback.pageType,
                    callback.onStart,
                    callback.onFinish,
                    callback.onError
                )
            } else {
                val data = token.prepayParam ?: ""
                // 1=支付宝；2=微信支付；
                when (token.prepayChannel) {
                    1 -> {
                        callback.onFinish(data)
                    }
                    2 -> {
                        // For WeChat, prepayParam is JSON that is parsed into a WeChatPayEntity
                        // before being handed to onStart.
                        val weChatPay: WeChatPayEntity? = GsonUtil.GsonToBean(data,
                            WeChatPayEntity::class.java)
                        callback.onStart(weChatPay)
                    }
                }
            }
        }
    }
}
