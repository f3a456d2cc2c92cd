/*
 * Restores the get-code TextView when the countdown ends: it sets black text, enables the view
 * again and shows the re-request label.
 */
package ui.input_code

import android.graphics.Color
import android.widget.TextView
import com.briteria.main.R

/**
 * 倒计时提供器 - 倒计时完成
 */
internal class CountDownFinishHandler(
    private val activity: InputCodeActivity
) : () -> Unit {
    /**
     * Each line looks the view up again by R.id.tvGetCode, so all three changes apply to the same
     * view.
     */
    override fun invoke() {
        // 恢复黑色、启用、重置文本
        activity.findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.BLACK)
        activity.findViewById<TextView>(R.id.tvGetCode).isEnabled = true
        activity.findViewById<TextView>(R.id.tvGetCode).text = "重新获取验证码"
    }
}
