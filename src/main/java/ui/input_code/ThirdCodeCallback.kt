/*
 * Assigns QueryData handlers that forward the response message on success and the error string on
 * failure, and it never calls either handler itself.
 */
package ui.input_code

import http.api.QueryData

internal class ThirdCodeCallback(
    private val getCodeSuc: (String) -> Unit,
    private val getCodeFail: (String) -> Unit
) : (QueryData<Any?>) -> Unit {
    override fun invoke(p1: QueryData<Any?>) {
        p1.getThirdCodeCallback()
    }

    private fun QueryData<Any?>.getThirdCodeCallback() {
        onSuccessFun = { _, response -> getCodeSuc(response.message) }
        onFailFun = { error, _ -> getCodeFail(error) }
    }
}
