/*
 * Routes clicks on child views of a comment item to the activity. The like views trigger a comment
 * like, and tvComment opens the reply dialog. Positions index the given list, so it has to match
 * the adapter's rows.
 */
package ui.circle_detail

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import model.CircleCommentList

/** Handles like and reply clicks inside a comment item. */
internal class CommentChildClickListener(
        private val list: List<CircleCommentList>,
        private val activity: CircleDetailActivity
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        when (view.id) {
            R.id.ivLike, R.id.tvLike -> {
                // false marks this as a comment like rather than an article like, and position
                // identifies the row to update. A null commentId is sent as 0.
                activity.articleLike(list[position].commentId ?: 0, false, position)
            }
            R.id.tvComment -> {
                activity.showCommentDialog(list[position].commentId ?: 0)
            }
        }
    }
}
