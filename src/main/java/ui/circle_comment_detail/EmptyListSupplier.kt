/*
 * Singleton supplier used to seed the comment list. Each call returns a new empty ArrayList, so
 * instances are never shared.
 */
package ui.circle_comment_detail

import model.CircleCommentList

internal class EmptyListSupplier private constructor() : Function0<MutableList<CircleCommentList>> {
    override fun invoke(): MutableList<CircleCommentList> = ArrayList()

    companion object {
        val instance = EmptyListSupplier()
    }
}
