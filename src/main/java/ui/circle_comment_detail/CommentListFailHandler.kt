/*
 * Forwards a comment-list failure message to the list request's onFail, reached through the
 * response handler's owner. The error code is dropped.
 */
package ui.circle_comment_detail

internal class CommentListFailHandler(private val owner: CommentListResponseHandler) {

    fun onListFail(error: String, code: Int) {
        owner.owner.onFail(error)
    }

}
