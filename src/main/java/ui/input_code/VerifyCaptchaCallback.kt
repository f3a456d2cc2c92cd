/*
 * Assigns QueryData handlers so that success hands response.message to verifySuc and ignores the
 * data, while failure hands the error string to verifyFail.
 */
package ui.input_code

import http.api.QueryData

internal class VerifyCaptchaCallback(
    private val verifySuc: (String) -> Unit,
    private val verifyFail: (String) -> Unit
) : (QueryData<Any?>) -> Unit {
    override fun invoke(p1: QueryData<Any?>) {
        p1.verifyCaptchaCallback()
    }

    private fun QueryData<Any?>.verifyCaptchaCallback() {
        onSuccessFun = { _, response -> verifySuc(response.message) }
        onFailFun = { error, _ -> verifyFail(error) }
    }
}
