/*
 * Adapts the activity's aliPay to a (String) -> Unit function, so invoke forwards its argument
 * straight there.
 */
package ui.order_pay

/**
 * Callable reference to [OrderPayActivity.aliPay].
 */
class AliPayRef(private val activity: OrderPayActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        invokeAliPay(p1)
    }
    
    fun invokeAliPay(p1: String) {
        activity.aliPay(p1)
    }
}
