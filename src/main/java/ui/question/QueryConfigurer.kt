/*
 * Wires a QueryData request's success and failure hooks to the given callbacks, dropping the
 * response data and passing on only the error message.
 */
package ui.question

import http.api.QueryData

/** 用于配置请求成功或失败回调的实现 */
internal class QueryConfigurer(
    private val onSuccess: () -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(http: QueryData<Any>) {
        http.setOnSuccessFun { _, _ -> onSuccess() }
        http.setOnFailFun { errMsg, _ -> onFail(errMsg) }
    }
}
