/*
 * Adapts the HTTP callbacks to the activity's actions, dropping the payload on success and the
 * code on failure.
 */
package ui.add_idcard

import http.api.QueryData

class AddIdCardQueryConfigurer(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit

) : (QueryData<Any>) -> Unit {
    override fun invoke(queryConfig: QueryData<Any>) {
        queryConfig.setOnSuccessFun(AddIdCardResponseSuccess(this))
        queryConfig.setOnFailFun(AddIdCardResponseFail(this))
    }
}
