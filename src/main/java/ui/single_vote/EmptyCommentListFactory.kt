/*
 * Singleton supplier that returns a new, empty ArrayList of comments on each call.
 */
package ui.single_vote

import model.CircleCommentList

internal object EmptyCommentListFactory : () -> MutableList<CircleCommentList> {
    override fun invoke(): MutableList<CircleCommentList> = ArrayList()
}
