/*
 * Sends the result to onSuccess; a null result becomes "0", so onSuccess never receives null.
 */
package ui.single_vote

import http.api.BaseResponse

internal class StringActionSuccessHandler(private val parent: StringActionQueryConfig) : (String?, BaseResponse<String>) -> Unit {
    override fun invoke(s: String?, response: BaseResponse<String>) {
        parent.onSuccess(s ?: "0")
    }
}
