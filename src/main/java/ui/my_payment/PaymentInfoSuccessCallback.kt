/*
 * Splits a successful payment-info result between the configurator's head handler and the view
 * model's body handler.
 */
package ui.my_payment

import http.api.BaseResponse
import model.PaymentInfo

/**
 * 支付信息查询成功回调
 */
class PaymentInfoSuccessCallback(
    private val owner: PaymentInfoQueryConfigurator
): (PaymentInfo?, BaseResponse<PaymentInfo>) -> Unit{

    /**
     * successHandler runs only when both dto and its head are non-null. getBodyInfoSuc is called
     * every time, and gets null when dto or body is null.
     */
    override fun invoke(dto: PaymentInfo?, response: BaseResponse<PaymentInfo>) {
        onInfoSuccess(dto, response)
    }

    /**
     * 支付信息成功回调处理
     */
    private fun onInfoSuccess(dto: PaymentInfo?, response: BaseResponse<PaymentInfo>){
        // 处理头部数据
        dto?.head?.let { owner.successHandler(it) }
        // 处理主体数据
        owner.model.getBodyInfoSuc(dto?.body)
    }
}
