/*
 * Adapts the query's two-argument failure callback to the configurator's one-argument
 * errorHandler.
 */
package ui.my_payment

/**
 * 支付信息查询失败回调
 */
class PaymentInfoErrorCallback(
    private val owner: PaymentInfoQueryConfigurator
): (String, Int) -> Unit{

    override fun invoke(error: String, code: Int) {
        // Only the message reaches errorHandler, and the numeric code goes no further.
        onInfoError(error, code)
    }

    /**
     * 支付信息失败回调处理
     */
    private fun onInfoError(error: String, code: Int){
        // 调用errorHandler处理错误
        owner.errorHandler(error)
    }
}
