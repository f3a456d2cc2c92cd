/*
 * Receives a countdown's remaining time, formats it with DateUtil.toTimeMs and writes it into the
 * status TextView as the closing notice.
 */
package ui.course_order_detail

import android.widget.TextView

import com.briteria.main.R

import util.DateUtil

/**
 * 将倒计时剩余时间显示到订单状态TextView
 */
internal class CountdownTextUpdater(
        private val activity: CourseOrderDetailActivity
) : (Long) -> Unit {

    override fun invoke(left: Long) {

        val tvStatus = activity.findViewById<TextView>(R.id.tvStatus)
        tvStatus.text = "订单将在${DateUtil.toTimeMs(left)}后关闭"
    }

}
