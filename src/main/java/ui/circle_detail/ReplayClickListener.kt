/*
 * On click, forwards its reply position, or 0 when null, to the adapter's replayFun.
 */
package ui.circle_detail

import android.view.View

class ReplayClickListener(private val adapter : CircleCommentAdapter , private val replayPosition : Int?) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.replayFun?.invoke(replayPosition ?: 0)
    }
}
