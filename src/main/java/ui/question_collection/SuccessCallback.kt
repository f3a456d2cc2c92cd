/*
 * On success, ignores the response body and calls only the configurator's onEmpty.
 */
package ui.question_collection

import http.api.BaseResponse

/**
 * 成功回调
 */
class SuccessCallback(private val parent: QueryConfigurator) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, response: BaseResponse<Any>) {
        parent.onEmpty()
    }
}
