/*
 * On each countdown tick, greys out and disables the get-code TextView and shows the remaining
 * seconds.
 */
package ui.input_code

import android.graphics.Color
import android.widget.TextView
import com.briteria.main.R

/**
 * 倒计时提供器 - 倒计时进行中
 */
internal class CountDownTickHandler(
    private val activity: InputCodeActivity
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // 设置灰色、禁用、显示剩余时间
        activity.findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.parseColor("#565656"))
        activity.findViewById<TextView>(R.id.tvGetCode).isEnabled = false
        // it is printed as-is followed by s, so for it = 42 the label reads 重新发送（42s）.
        activity.findViewById<TextView>(R.id.tvGetCode).text = "重新发送（${it}s）"
    }
}
