/*
 * Wires a payment-info query. Success sends the head to successHandler and the body to the view
 * model. Failure forwards the message to errorHandler.
 */
package ui.my_payment

import http.api.QueryData
import model.PaymentHead
import model.PaymentInfo

/**
 * 支付信息查询数据配置器
 */
class PaymentInfoQueryConfigurator(
    val model: MyPaymentViewModel,
    val successHandler: (PaymentHead) -> Any,
    val errorHandler: (String) -> Any
): (QueryData<PaymentInfo>) -> Unit{

    override fun invoke(data: QueryData<PaymentInfo>) {
        configure(data)
    }

    /**
     * 配置支付信息查询
     */
    private fun configure(data: QueryData<PaymentInfo>){
        // Both callbacks hold this configurator and read its properties only when they fire, not
        // when they are registered.
        data.setOnSuccessFun(PaymentInfoSuccessCallback(this))
        data.setOnFailFun(PaymentInfoErrorCallback(this))
    }
}
