/*
 * Writes the given value, formatted by DateUtil.toTimeHms, into the tvTimer text view each time it
 * is invoked.
 */
package ui.question

import android.widget.TextView
import com.briteria.main.R
import util.DateUtil

internal class TimerTextUpdater(private val activity: QuestionActivity) : (Long) -> Unit {
    override fun invoke(current: Long) {
        activity.findViewById<TextView>(R.id.tvTimer).text = DateUtil.toTimeHms(current)
    }
}
