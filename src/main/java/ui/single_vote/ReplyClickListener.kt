/*
 * Calls the adapter's replayFun with this row's position, using 0 when the position is null.
 */
package ui.single_vote

import android.view.View

internal class ReplyClickListener(private val adapter: VoteCommentAdapter, private val position: Int?) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.replayFun?.invoke(position ?: 0)
    }
}
