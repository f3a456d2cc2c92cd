/*
 * Handles a successful article-like response by passing its string payload to the owner's
 * onSuccess.
 */
package ui.new_home2_3

import http.api.BaseResponse

/**
 * 文章点赞成功回调
 */
class ArticleLikeSuccessCallback(private val owner: ArticleLikeRequestBlock) : (String?, BaseResponse<String>) -> Unit {
    override fun invoke(t: String?, u: BaseResponse<String>) {
        handleSuccess(t, u)
    }

    private fun handleSuccess(t: String?, u: BaseResponse<String>) {
        // A null payload is reported as "0", so onSuccess never receives null.
        owner.onSuccess(t ?: "0")
    }
}
