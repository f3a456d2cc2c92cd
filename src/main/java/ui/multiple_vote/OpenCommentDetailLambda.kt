/*
 * Opens the vote comment detail screen for a tapped comment. The activity's vote id and the
 * comment itself go along as intent extras.
 */
package ui.multiple_vote

import android.content.Intent
import contants.Constants
import model.CircleCommentList
import ui.vote_comment_detail.VoteCommentDetailActivity
import util.extended.toJson

/**
 * 打开投票评论详情页的 lambda
 */
class OpenCommentDetailLambda(
    private val comments: List<CircleCommentList>,
    private val activity: MultipleVoteActivity
) : (CircleCommentList) -> Unit {

    override fun invoke(it: CircleCommentList) = openCommentDetail(it)

    private fun openCommentDetail(it: CircleCommentList) {
        val intent = Intent(activity, VoteCommentDetailActivity::class.java)
        intent.putExtra(Constants.Key.CIRCLET_VOTEID, activity.mVoteId)
        // The comment is passed as a JSON string produced by toJson, not as a parcelable object.
        intent.putExtra(Constants.Key.CIRCLET_COMMENT_OBJECT, it.toJson())
        activity.startActivity(intent)
    }
}
