/*
 * Adapts a detail query to two callbacks: invoking it wires success to onSuccess, with the
 * response dropped, and failure to onError with the message.
 */
package ui.post_detail

import http.api.QueryData

/**
 * 简历详情的HTTP处理类
 */
class DetailHttpConfig(
    val onSuccess: () -> Unit,
    val onError: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(http: QueryData<Any>) = configure(http)

    fun configure(http: QueryData<Any>) {
        http.setOnSuccessFun(DetailSuccessHandler(this)::onSuccess)
        http.setOnFailFun(DetailFailHandler(this)::onFailure)
    }
}
