/*
 * Invoking it on a QueryData<Any> installs success and failure handlers: success calls the
 * parameterless onSuccess, and failure passes only the message to onFail.
 */
package ui.personal_info

import http.api.QueryData

class ObjectRequestConfig(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    
    override fun invoke(query: QueryData<Any>) {
        configureRequest(query)
    }
    
    private fun configureRequest(query: QueryData<Any>) {
        query.onSuccessFun = ObjectSuccessLambda(this)
        query.onFailFun = ObjectErrorLambda(this)
    }
}
