/*
 * Writes the observed comment count into the tvComment header, so a count of 12 shows as 最新评论（12）.
 */
package ui.multiple_vote

import android.widget.TextView
import com.briteria.main.R

// 评论标题观察者
class CommentTitleObserver(private val activity: MultipleVoteActivity) : (Int) -> Unit {

    override fun invoke(it: Int) = updateCommentTitle(it)

    private fun updateCommentTitle(it: Int) {
        activity.findViewById<TextView>(R.id.tvComment).text =
            "最新评论（$it）"
    }
}
