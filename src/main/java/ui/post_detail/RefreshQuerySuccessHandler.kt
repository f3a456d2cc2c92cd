/*
 * Calls the configurator's no-argument onSuccess when a refresh query succeeds. It ignores both
 * the parsed body and the response wrapper.
 */
package ui.post_detail

import http.api.BaseResponse

internal class RefreshQuerySuccessHandler(
    private val outer: RefreshQueryConfigurator
) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        onRefreshSuccess(any, response)
    }

    private fun onRefreshSuccess(any: Any?, response: BaseResponse<Any>) {
        outer.onSuccess()
    }
}
