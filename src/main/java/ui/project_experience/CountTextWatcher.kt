/*
 * Shows the description length against 1000 on tvCount, for example 12 characters give "12/1000".
 */
package ui.project_experience

import android.widget.TextView
import com.briteria.main.R

class CountTextWatcher(private val activity: ProjectExperienceActivity) : (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The length counts UTF-16 chars. Null or empty text shows "0/1000".
        if (!s.isNullOrEmpty() && s.isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tvCount).text = "${s.length}/1000"
        } else {
            activity.findViewById<TextView>(R.id.tvCount).text = "0/1000"
        }
    }
}
