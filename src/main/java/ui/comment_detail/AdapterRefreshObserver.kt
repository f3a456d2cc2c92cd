/*
 * Observes a comment list and asks the activity's adapter, when present, to redraw every row.
 */
package ui.comment_detail

import model.CircleCommentList

class AdapterRefreshObserver(
    private val activity: CircleCommentDetailActivity
) : Function1<List<CircleCommentList>, Unit> {

    override fun invoke(p1: List<CircleCommentList>) {
        activity.adapter?.notifyDataSetChanged()
    }
}
