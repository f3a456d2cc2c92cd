/*
 * Adapts the activity's payFail to a (String) -> Unit function, so invoke forwards the failure
 * message there.
 */
package ui.order_pay

/**
 * Callable reference to [OrderPayActivity.payFail].
 */
class PayFailRef(private val activity: OrderPayActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        invokePayFail(p1)
    }
    
    fun invokePayFail(p1: String) {
        activity.payFail(p1)
    }
}
