/*
 * Attaches success and fail handlers to a base-info edit query, routing results to the onSuccess
 * and onFail callbacks.
 */
package ui.basic_info

import http.api.QueryData

internal class EditInfoRequestBinder(
    val onSuccess: () -> Unit,
    val onFail: (msg: String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(query: QueryData<Any>) {
        query.onSuccessFun = EditInfoSuccess(this)
        query.onFailFun = EditInfoFail(this)
    }
}
