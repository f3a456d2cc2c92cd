/*
 * Attaches success and failure handlers to a QueryData<String> request; both handlers keep this
 * configurer and call its onSuccess or onFail when the response arrives.
 */
package ui.new_home2_1

import http.api.QueryData

/**
 * HTTP请求回调配置器
 */
internal class HttpCallConfigurer(
    val onSuccess: (String) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<String>) -> Unit {

    override fun invoke(query: QueryData<String>) {
        query.apply {
            // The handlers read onSuccess and onFail through the configurer only when they are
            // called.
            onSuccessFun = HttpSuccessHandler(this@HttpCallConfigurer)
            onFailFun = HttpFailHandler(this@HttpCallConfigurer)
        }
    }
}
