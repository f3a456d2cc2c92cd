/*
 * Passes the failure message to the request's onFail and drops the code.
 */
package ui.question

internal class HandInFailCallback(val request: HandInRequest) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        request.onFail(msg)
    }
}
