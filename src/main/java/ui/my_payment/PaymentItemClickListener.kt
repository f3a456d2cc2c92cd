/*
 * Handles taps on child views inside payment rows and looks up the tapped row by adapter position
 * in the list held here. The pay button opens the order payment screen with the balance, student
 * id and voucher id. The two other buttons call the activity's dealPaymentProblem with a flag, the
 * voucher id, the student id and the position.
 */
package ui.my_payment

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.PaymentListData
import ui.order_pay.OrderPayActivity

/**
 * 缴费项子视图点击监听器
 */
class PaymentItemClickListener(
    private val list: List<PaymentListData>,
    private val activity: MyPaymentActivity
): BaseQuickAdapter.OnItemChildClickListener{

    /**
     * 处理子视图点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Taps on any other child view id do nothing.
        when(view.id){
            R.id.tvStatus -> {//进去缴费
                // list is indexed by the adapter position, so it must hold the same rows, in the
                // same order, as the adapter shows.
                val bean = list[position]
                val intent = Intent(activity, OrderPayActivity::class.java).apply {
                    val blue = bean.blueContent
                    // The balance is passed as is and may be null, while both ids fall back to an
                    // empty string.
                    putExtra(Constants.Key.ORDER_PAY_BALANCE, blue?.balance)
                    putExtra(Constants.Key.ORDER_PAY_STUDENT_ID, blue?.studentId ?: "")
                    putExtra(Constants.Key.ORDER_PAY_VOUCHER_ID, blue?.voucherDetailsId ?: "")
                }
                activity.startActivity(intent)
            }

            R.id.tvConfirm -> {//我已缴费
                val bean = list[position]
                val white = bean.whiteContent
                // Flag 1 goes with the already-paid button and flag 2 with the payment-problem
                // button. Missing ids become empty strings.
                activity.dealPaymentProblem(1, white?.voucherId ?: "", white?.studentId ?: "", position)
            }

            R.id.tvProblem -> {//缴费问题
                val bean = list[position]
                val white = bean.whiteContent
                activity.dealPaymentProblem(2, white?.voucherId ?: "", white?.studentId ?: "", position)
            }
        }
    }
}
