/*
 * Adapts the activity's balancePay to a (String) -> Unit function, so invoking it forwards the
 * argument unchanged.
 */
package ui.order_pay

/**
 * Callable reference to [OrderPayActivity.balancePay].
 */
class BalancePayRef(private val activity: OrderPayActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        invokeBalancePay(p1)
    }
    
    fun invokeBalancePay(p1: String) {
        activity.balancePay(p1)
    }
}
