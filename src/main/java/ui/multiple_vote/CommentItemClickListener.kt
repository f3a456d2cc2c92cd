/*
 * Routes child-view clicks in a comment row to the activity: the like icon or like text sends a
 * like for that comment, and the comment text opens the reply dialog.
 */
package ui.multiple_vote

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CircleCommentList

class CommentItemClickListener(
    private val comments: List<CircleCommentList>,
    private val activity: MultipleVoteActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            // Position indexes comments directly, and a null commentId is passed on as 0.
            R.id.ivLike, R.id.tvLike -> activity.voteLike(comments[position].commentId ?: 0, position)
            R.id.tvComment -> activity.showCommentDialog(comments[position].commentId ?: 0)
        }
    }
}
