/*
 * Routes child-view clicks in the comment list to the activity: the like icon or count sends a
 * like, and the comment text opens the reply dialog.
 */
package ui.single_vote

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CircleCommentList

internal class CommentChildClickListener(
    private val dataList: List<CircleCommentList>,
    private val activity: SingleVoteActivity,
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // A null commentId is sent as 0, and position indexes dataList, so that list must
            // match the adapter's data.
            R.id.ivLike, R.id.tvLike -> activity.voteLike(dataList[position].commentId ?: 0, position)
            R.id.tvComment -> activity.showCommentDialog(dataList[position].commentId ?: 0)
        }
    }
}
