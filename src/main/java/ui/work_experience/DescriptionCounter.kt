/*
 * Text-change callback that shows the description's current length out of 1000 in tvCount, for
 * example "12/1000", and writes "0/1000" for null or empty text.
 */
package ui.work_experience

import android.widget.TextView

import com.briteria.main.R

class DescriptionCounter(private val activity: WorkExperienceActivity) : Function4<CharSequence?, Int, Int, Int, Unit> {
    /**
     * Only s is used; start, before and count are ignored.
     */
    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tvCount).text = "${s.length}/1000"
        } else {
            activity.findViewById<TextView>(R.id.tvCount).text = "0/1000"
        }
    }
}
