/*
 * Passes a comment request's success through to the configurer's onSuccess, sending "0" in place
 * of a null result; the response object is not used.
 */
package ui.multiple_vote

import http.api.BaseResponse

class CommentSuccessHandler(private val handler: VoteRequestConfigurer) :
    Function2<String?, BaseResponse<String>, Unit> {
    override fun invoke(s: String?, response: BaseResponse<String>) {
        handleCommentSuccess(s, response)
    }

    fun handleCommentSuccess(s: String?, response: BaseResponse<String>) {
        handler.onSuccess(s ?: "0")
    }
}
