/*
 * Runs on every change of the body text: it updates the count label, and while text is present it
 * colours tvRight and sets isCanSubmit, clearing both when the text is empty.
 */
package ui.publish_post

import android.graphics.Color
import android.widget.TextView
import com.briteria.main.R
import util.toast

internal class ContentTextWatcher(private val activity: PublishPostActivity) : (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This only warns and does not cut the text, so the label below can read, for example,
        // 1001/1000.
        if (s.toString().length > 1000) toast("正文最多为1000个字")
        if (s != null && s.isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tvContentCount).text = "${s.length}/1000"
            activity.findViewById<TextView>(R.id.tvRight).setTextColor(Color.parseColor("#FF8129"))
            activity.isCanSubmit = true
        } else {
            activity.findViewById<TextView>(R.id.tvContentCount).text = "0/1000"
            activity.findViewById<TextView>(R.id.tvRight).setTextColor(Color.parseColor("#505050"))
            activity.isCanSubmit = false
        }
    }
}
