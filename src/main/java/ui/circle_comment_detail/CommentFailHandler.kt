/*
 * Turns the two-argument failure callback into the reply request's one-argument onFail, dropping
 * the error code.
 */
package ui.circle_comment_detail

internal class CommentFailHandler(private val owner: CommentRequestConfigurer) {

    fun onFail(error: String, code: Int) {
        owner.onFail(error)
    }

}
