/*
 * Turns an order-cancel request's outcome into two callbacks: sucFun on success, failFun with the
 * error text on failure.
 */
package ui.course_order_detail

import http.api.QueryData

/**
 * 取消订单回调
 */
internal class CancelOrderCallback(private val sucFun:()->Unit, private val failFun:(String)->Unit) : (QueryData<Any>) -> Unit  {

    override fun invoke(p1: QueryData<Any>) {
        p1.apply {
            // Both the data and the response are ignored here; only the fact of success reaches
            // sucFun.
            setOnSuccessFun { _, resp ->
                sucFun()
            }

            setOnFailFun { e, _ ->
                failFun(e)
            }
        }
    }
}
