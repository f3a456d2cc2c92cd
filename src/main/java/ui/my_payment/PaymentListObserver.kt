/*
 * Reacts to a new payment list by refreshing the activity's adapter and, when the list is empty,
 * showing the empty view.
 */
package ui.my_payment

import model.PaymentListData

/**
 * 支付列表数据观察者
 */
class PaymentListObserver(
    private val activity: MyPaymentActivity
): (List<PaymentListData>) -> Unit{

    override fun invoke(list: List<PaymentListData>) {
        onListChanged(list)
    }

    /**
     * 列表数据变化回调
     */
    private fun onListChanged(list: List<PaymentListData>){
        // The refresh is skipped while the adapter is null, but the empty check below still runs.
        activity.adapter?.notifyDataSetChanged()
        if(list.isEmpty()){
            activity.setEmptyView()
        }
    }
}
