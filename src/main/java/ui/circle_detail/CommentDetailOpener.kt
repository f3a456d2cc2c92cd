/*
 * Starts the comment detail screen for one comment, passing the activity's current article id and
 * the comment as intent extras.
 */
package ui.circle_detail

import android.content.Intent

import contants.Constants

import model.CircleCommentList

import ui.comment_detail.CircleCommentDetailActivity

import util.extended.toJson

/** Opens the detail screen of the given comment. */
internal class CommentDetailOpener(
        private val list: List<CircleCommentList>,
        private val activity: CircleDetailActivity
) : (CircleCommentList) -> Unit {
    override fun invoke(comment: CircleCommentList) = openCommentDetail(comment)

    fun openCommentDetail(comment: CircleCommentList) {
        val intent = Intent(activity, CircleCommentDetailActivity::class.java)
        intent.putExtra(Constants.Key.CIRCLET_ARTICLEID, activity.mArticleId)
        // The comment is passed as a JSON string, so the detail screen works on a parsed copy, and
        // later changes to this object do not reach it.
        intent.putExtra(Constants.Key.CIRCLET_COMMENT_OBJECT, comment.toJson())
        activity.startActivity(intent)
    }
}
