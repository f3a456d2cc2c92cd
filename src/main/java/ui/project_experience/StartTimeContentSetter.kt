/*
 * Receives the chosen date text and shows it in the start-time item view.
 */
package ui.project_experience

import com.briteria.main.R
import widget.BasicInfoItemView

// 开始时间回调：把日期写入 BasicInfoItemView
class StartTimeContentSetter(private val owner : StartTimePicker) : (String) -> Unit {
    override fun invoke(content: String) {
        // The view is looked up through the picker's activity on every call instead of being
        // cached.
        val v = owner.activity.findViewById<BasicInfoItemView>(R.id.bvStartTime)
        v.setContent(content)
    }
}
