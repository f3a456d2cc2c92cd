package ui.circle_detail

import android.widget.TextView
import com.briteria.main.R
import kotlinx.android.synthetic.main.circle_detail_layout.*

class CommentCountHandler(private val activity: CircleDetailActivity) : (String) -> Unit {
    override fun invoke(commentNum : String) {

        activity.closeLoading()

        // The bar's count: each comment row holds a tvComment too, so the activity's own view is used.
        activity.tvComment.text = commentNum

        activity.findViewById<TextView>(R.id.tvNewComment).text = "最新评论（$commentNum）"

        // Reloads with isRefreshPage true, so the current page is replaced rather than appended
        // after the count changes.
        activity.mViewModel.getArticleComment(activity.mArticleId , true , activity::loadDataSuccess , activity::loadDataFail)

    }
}
