/*
 * Opens VoteCommentDetailActivity for one comment, passing the activity's current vote id and the
 * comment itself as intent extras.
 */
package ui.single_vote

import android.content.Intent
import contants.Constants
import model.CircleCommentList
import ui.vote_comment_detail.VoteCommentDetailActivity
import util.extended.toJson

internal class OpenCommentDetailAction(
    private val dataList: List<CircleCommentList>,
    private val activity: SingleVoteActivity,
) : (CircleCommentList) -> Unit {

    override fun invoke(comment: CircleCommentList) {
        val myIntent = Intent(activity, VoteCommentDetailActivity::class.java)
        myIntent.putExtra(Constants.Key.CIRCLET_VOTEID, activity.mVoteId)
        // The comment travels as a JSON string, so the receiving screen has to parse it back into
        // a comment object.
        myIntent.putExtra(Constants.Key.CIRCLET_COMMENT_OBJECT, comment.toJson())
        activity.startActivity(myIntent)
    }
}
