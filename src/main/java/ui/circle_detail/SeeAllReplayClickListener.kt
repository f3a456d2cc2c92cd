/*
 * On click, hands its comment to the adapter's seeAllReplayFun if that callback is set.
 */
package ui.circle_detail

import android.view.View
import model.CircleCommentList

class SeeAllReplayClickListener(private val adapter : CircleCommentAdapter , private val comment  : CircleCommentList) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.seeAllReplayFun?.invoke(comment)
    }
}
