/*
 * Passes the response result to the owner's successFun, substituting "0" when the result is null.
 */
package ui.circle_detail

import http.api.BaseResponse

internal class ResponseSuccessHandler(val owner: ArticleCommentRequest) : (String?, BaseResponse<String>) -> Unit {

    override fun invoke(result: String?, response: BaseResponse<String>) {
        onResponse(result, response)
    }

    fun onResponse(result: String?, response: BaseResponse<String>) = owner.successFun.invoke(result ?: "0")
}
