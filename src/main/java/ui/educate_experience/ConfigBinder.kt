/*
 * Attaches success and fail handlers to a QueryData; each handler calls back into this binder's
 * onSuccess or onFail.
 */
package ui.educate_experience

import http.api.QueryData

internal class ConfigBinder(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit,
) : (QueryData<Any>) -> Unit {
    override fun invoke(queryData: QueryData<Any>) {
        queryData.setOnSuccessFun(ConfigSuccessHandler(this))
        queryData.setOnFailFun(ConfigFailHandler(this))
    }
}
