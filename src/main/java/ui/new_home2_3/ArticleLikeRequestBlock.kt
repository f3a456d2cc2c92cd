/*
 * Configures an article-like query: invoking it sets the query's success and failure functions to
 * callbacks that forward to this block's onSuccess and onFail.
 */
package ui.new_home2_3

import http.api.QueryData

/**
 * 文章点赞请求回调处理
 */
class ArticleLikeRequestBlock(
    internal val onSuccess: (String) -> Unit,
    internal val onFail: (String) -> Unit
) : (QueryData<String>) -> Unit {

    override fun invoke(query: QueryData<String>) {
        bindCallbacks(query)
    }

    private fun bindCallbacks(query: QueryData<String>) {
        query.onSuccessFun = ArticleLikeSuccessCallback(this)
        query.onFailFun = ArticleLikeFailCallback(this)
    }
}
