/*
 * Sets the status text to the closed-trade message, then after a 500 ms Rx delay hides the action
 * buttons through HideActionButtons.
 */
package ui.course_order_detail

import android.widget.TextView

import com.briteria.main.R

import java.util.concurrent.TimeUnit

import rx.rxDelay

/**
 * 显示"交易已关闭"状态, 并在500ms后隐藏操作按钮
 */
internal class CloseTradeStatus(
        val activity: CourseOrderDetailActivity
) : () -> Unit {

    override fun invoke() {
        val tvStatus = activity.findViewById<TextView>(R.id.tvStatus)
        tvStatus.text = "交易已关闭"

        // 延迟500ms隐藏按钮
        500L.rxDelay(TimeUnit.MILLISECONDS, HideActionButtons(this))
    }

}
