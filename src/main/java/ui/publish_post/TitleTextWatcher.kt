/*
 * On each title change, this toasts a warning past 50 characters and shows the current length
 * against 50 in tvTitleCount, or 0/50 when empty.
 */
package ui.publish_post

import android.widget.TextView
import com.briteria.main.R
import util.toast

internal class TitleTextWatcher(private val activity: PublishPostActivity) : (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This only warns, so the label can exceed the limit, for example 51/50.
        if (s.toString().length > 50) toast("标题最多为50个字")
        if (s != null && s.isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tvTitleCount).text = "${s.length}/50"
        } else {
            activity.findViewById<TextView>(R.id.tvTitleCount).text = "0/50"
        }
    }
}
