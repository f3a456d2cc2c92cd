/*
 * Function object that writes the given total into the activity's tvComment header, so 5 shows
 * 最新评论（5）.
 */
package ui.single_vote

import android.widget.TextView
import com.briteria.main.R

internal class CommentCountUpdater(private val activity: SingleVoteActivity) : (Int) -> Unit {

    override fun invoke(total: Int) {
        activity.findViewById<TextView>(R.id.tvComment).text = "最新评论（${total}）"
    }
}
