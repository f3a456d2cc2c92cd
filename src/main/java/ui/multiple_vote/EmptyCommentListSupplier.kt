/*
 * Supplies a new empty mutable list of comments on each call.
 */
package ui.multiple_vote

import model.CircleCommentList

object EmptyCommentListSupplier : () -> MutableList<CircleCommentList> {

    override fun invoke(): MutableList<CircleCommentList> = ArrayList()
}
