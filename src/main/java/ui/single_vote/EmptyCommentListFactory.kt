package ui.single_vote

import model.CircleCommentList

internal object EmptyCommentListFactory : () -> List<CircleCommentList> {
    /**
     * Returns a new ArrayList on each call, so callers never share one list.
     */
    override fun invoke(): List<CircleCommentList> = ArrayList()
}
