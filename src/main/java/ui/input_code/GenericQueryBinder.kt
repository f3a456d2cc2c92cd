/*
 * Configures a QueryData<Any> by installing a success callback and a fail callback. Each is
 * constructed with this binder, which carries onSuccess and onFail.
 */
package ui.input_code

import http.api.QueryData

internal class GenericQueryBinder(
    val onSuccess: (Any?) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(queryData: QueryData<Any>) {
        queryData.onSuccessFun = ThirdGetCodeSuccessCallback(this)
        queryData.onFailFun = ThirdGetCodeFailCallback(this)
    }
}
