/*
 * A stateless factory that returns a new, empty mutable payment list on each call.
 */
package ui.my_payment

import model.PaymentListData

/**
 * 空列表创建器
 */
object EmptyListFactory: () -> MutableList<PaymentListData>{

    override fun invoke(): MutableList<PaymentListData> {
        return mutableListOf()
    }
}
