/*
 * Ignores both arguments and calls the owning configurer's onSuccess, so the response body is
 * never read.
 */
package ui.project_experience

import http.api.BaseResponse

// 请求成功回调：转调 onSuccess
class UpdateSuccessCallback(private val owner: UpdateRequestConfigurer) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(p0: Any?, p1: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
