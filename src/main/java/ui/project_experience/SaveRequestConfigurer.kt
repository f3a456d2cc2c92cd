/*
 * Attaches success and failure callbacks to a query; both hold this configurer and forward to its
 * onSuccess or onFail.
 */
package ui.project_experience

import http.api.QueryData

// 请求配置器：设置成功与失败回调
class SaveRequestConfigurer(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit,
) : (QueryData<Any>) -> Unit {
    override fun invoke(queryData: QueryData<Any>) {
        queryData.setOnSuccessFun(SaveSuccessCallback(this))
        queryData.setOnFailFun(SaveErrorCallback(this))
    }
}
