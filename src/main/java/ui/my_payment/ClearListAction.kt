/*
 * A stateless singleton that empties, in place, whatever payment list it receives.
 */
package ui.my_payment

import model.PaymentListData

/**
 * 清空列表操作
 */
object ClearListAction: (MutableList<PaymentListData>) -> Unit{

    override fun invoke(list: MutableList<PaymentListData>) {
        clearList(list)
    }

    /**
     * 清空列表
     */
    private fun clearList(list: MutableList<PaymentListData>){
        // Mutates the caller's own list.
        list.clear()
    }
}
