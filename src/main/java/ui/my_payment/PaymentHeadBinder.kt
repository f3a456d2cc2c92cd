/*
 * Fills the payment summary header from a PaymentHead. It closes the activity's loading dialog,
 * then writes five values into their labelled PaymentTextViews: four amounts and a payment count.
 */
package ui.my_payment

import com.briteria.main.R
import model.PaymentHead
import widget.PaymentTextView

/**
 * 支付头部绑定器
 */
class PaymentHeadBinder(
    private val activity: MyPaymentActivity
): (PaymentHead) -> Unit{

    override fun invoke(head: PaymentHead) {
        bindHead(head)
    }

    /**
     * 绑定头部数据
     */
    private fun bindHead(head: PaymentHead){
        // A null field prints as 0. For example, a null qianJiao shows "0元". The four amounts get
        // the 元 suffix and the count gets 次.
        activity.loadingDialog.dismiss()

        //1.应缴
        activity.findViewById<PaymentTextView>(R.id.ptPayable).setRightDesc("${ head.yingJiao ?: 0 }元")
        //2.实缴
        activity.findViewById<PaymentTextView>(R.id.ptPaid).setRightDesc("${ head.shiJiao ?: 0 }元")
        //3.欠缴
        activity.findViewById<PaymentTextView>(R.id.ptArrears).setRightDesc("${ head.qianJiao ?: 0 }元")
        //4.优惠
        activity.findViewById<PaymentTextView>(R.id.ptDiscount).setRightDesc("${ head.youHui ?: 0 }元")
        //5.支付次数
        activity.findViewById<PaymentTextView>(R.id.ptPayTimes).setRightDesc("${ head.times ?: 0 }次")
    }
}
