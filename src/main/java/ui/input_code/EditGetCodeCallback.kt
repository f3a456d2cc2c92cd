/*
 * Configures a QueryData by assigning its success and failure handlers, which forward strings to
 * the two lambdas; it calls neither handler itself.
 */
package ui.input_code

import http.api.QueryData

internal class EditGetCodeCallback(
    private val getCodeSuc: (String) -> Unit,
    private val getCodeFail: (String) -> Unit
) : (QueryData<Any?>) -> Unit {
    override fun invoke(p1: QueryData<Any?>) {
        p1.getCodeCallback()
    }

    private fun QueryData<Any?>.getCodeCallback() {
        // Success forwards only the response message, and the data is ignored.
        onSuccessFun = { _, response -> getCodeSuc(response.message) }
        onFailFun = { error, _ -> getCodeFail(error) }
    }
}
