/*
 * Reacts to a successful response by calling the owner's onSuccess, ignoring both the decoded
 * object and the response.
 */
package ui.personal_info

import http.api.BaseResponse

class ObjectSuccessLambda(
    val owner: ObjectRequestConfig
) : Function2<Any?, BaseResponse<Any>, Unit> {
    
    override fun invoke(obj: Any?, response: BaseResponse<Any>) {
        handleObjectSuccess(obj, response)
    }
    
    private fun handleObjectSuccess(obj: Any?, response: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
