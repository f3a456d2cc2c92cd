/*
 * Receives the chosen date text and shows it in the end-time item view.
 */
package ui.project_experience

import com.briteria.main.R
import widget.BasicInfoItemView

// 结束时间回调：把日期写入 BasicInfoItemView
class EndTimeContentSetter(private val owner: EndTimePicker) : (String) -> Unit {
    override fun invoke(content: String) {
        // The view is looked up through the picker's activity on every call instead of being
        // cached.
        val v = owner.activity.findViewById<BasicInfoItemView>(R.id.bvEndTime)
        v.setContent(content)
    }
}
