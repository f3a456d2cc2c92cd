/*
 * Hides the evaluate, pay and cancel buttons with View.GONE, so they also give up their layout
 * space. The activity comes from the owning CloseTradeStatus.
 */
package ui.course_order_detail

import android.view.View
import android.widget.TextView

import com.briteria.main.R

/**
 * 交易关闭状态下隐藏评价、支付、取消按钮
 * 通过外部对象取得Activity以访问findViewById
 */
internal class HideActionButtons(
        private val owner: CloseTradeStatus
) : () -> Unit {

    override fun invoke() {
        val activity = owner.activity
        activity.findViewById<TextView>(R.id.tvEvaluate).visibility = View.GONE
        activity.findViewById<TextView>(R.id.tvPay).visibility = View.GONE
        activity.findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
    }

}
