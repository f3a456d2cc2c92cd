/*
 * Click handler for a see-all-replies row that hands its comment to the adapter's seeAllReplayFun,
 * if one is set.
 */
package ui.single_vote

import android.view.View
import model.CircleCommentList

internal class SeeAllReplayClickListener(
    private val adapter: VoteCommentAdapter,
    private val comment: CircleCommentList,
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.seeAllReplayFun?.invoke(comment)
    }
}
