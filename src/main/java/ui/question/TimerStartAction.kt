/*
 * Sets the timer text to 00:00:00, then uses rxDelay to show the exam-over dialog 500 ms later.
 */
package ui.question

import android.widget.TextView
import com.briteria.main.R
import java.util.concurrent.TimeUnit
import rx.rxDelay

internal class TimerStartAction(val activity: QuestionActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            findViewById<TextView>(R.id.tvTimer).text = "00:00:00"
            // The shower keeps this action so that later steps can reach the activity.
            rxDelay(500L, TimeUnit.MILLISECONDS, ExamOverDialogShower(this@TimerStartAction))
        }
    }
}
