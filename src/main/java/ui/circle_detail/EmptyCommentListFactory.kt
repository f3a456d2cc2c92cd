/*
 * Produces a new, empty mutable comment list on each call.
 */
package ui.circle_detail

import model.CircleCommentList

/** Supplies a new empty comment list. */
internal class EmptyCommentListFactory : () -> MutableList<CircleCommentList> {
    override fun invoke(): MutableList<CircleCommentList> = mutableListOf()

    companion object {
        // The one shared instance still returns a separate list on every invoke.
        val NEW_LIST_FACTORY = EmptyCommentListFactory()
    }
}
