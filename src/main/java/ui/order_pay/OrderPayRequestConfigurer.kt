package ui.order_pay

import http.api.QueryData
import model.OrderPayResult
import model.WeChatPayEntity
import util.GsonUtil

/**
 * Configures an order pay request: dispatches a successful result to the callback of its
 * prepay channel (1 = Alipay, 2 = WeChat, 3 = balance) and reports failures.
 */
class OrderPayRequestConfigurer(
    private val aliPayCallback: (String) -> Unit,
    private val weChatPayCallback: (WeChatPayEntity?) -> Unit,
    private val balancePayCallback: (String) -> Unit,
    private val payFailCallback: (String) -> Unit
) {
    /**
     * Sets the success and failure handlers on the request.
     */
    fun configureRequest(queryData: Any) {
        // The type argument is not checked at runtime. Anything that is not a QueryData throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val rd = queryData as QueryData<OrderPayResult>
        rd.setOnSuccessFun { result, _ ->
            result?.let {
                // A missing prepayParam becomes an empty string, so callbacks never receive null.
                val param = it.prepayParam ?: ""
                // A null result, or a channel other than 1, 2 or 3, triggers no callback.
                when (it.prepayChannel) {
                    1 -> aliPayCallback.invoke(param)
                    2 -> {
                        // For WeChat the parameter is JSON and is parsed into an entity before
                        // dispatch.
                        val weChatPayEntity = GsonUtil.GsonToBean(param, WeChatPayEntity::class.java)
                        weChatPayCallback.invoke(weChatPayEntity)
                    }
                    3 -> balancePayCallback.invoke(param)
                }
            }
        }
        rd.setOnFailFun { msg, _ ->
            payFailCallback.invoke(msg)
        }
    }
}
