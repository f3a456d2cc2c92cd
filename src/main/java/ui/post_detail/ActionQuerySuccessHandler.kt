/*
 * Calls the configurator's no-argument onSuccess when an action query succeeds. It ignores both
 * the parsed body and the response wrapper.
 */
package ui.post_detail

import http.api.BaseResponse

internal class ActionQuerySuccessHandler(
    private val outer: ActionQueryConfigurator
) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        onActionSuccess(any, response)
    }

    private fun onActionSuccess(any: Any?, response: BaseResponse<Any>) {
        outer.onSuccess()
    }
}
