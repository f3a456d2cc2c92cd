/*
 * Appends its stored payment rows to the end of any mutable payment list it is invoked on.
 */
package ui.my_payment

import model.PaymentListData

/**
 * 添加全部列表操作
 */
class AddAllListAction(
    private val list: List<PaymentListData>
): (MutableList<PaymentListData>) -> Unit{

    override fun invoke(target: MutableList<PaymentListData>) {
        addAllItems(target)
    }

    /**
     * 添加所有项
     */
    private fun addAllItems(target: MutableList<PaymentListData>){
        // Order is kept and nothing is deduplicated, so invoking twice on the same target appends
        // the rows twice.
        target.addAll(list)
    }
}
