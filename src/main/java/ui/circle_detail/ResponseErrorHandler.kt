/*
 * Forwards only the error message to the owner's failFun and ignores the numeric code.
 */
package ui.circle_detail

internal class ResponseErrorHandler(val owner: ArticleCommentRequest) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onError(error, code)
    }

    fun onError (error: String, code: Int) {
        owner.failFun.invoke(error)
    }
}
