/*
 * Reacts to a successful response by calling the owner's onSuccess, ignoring both the decoded
 * value and the response.
 */
package ui.personal_info

import http.api.BaseResponse

class UnitSuccessLambda(
    val owner: UnitRequestConfig
) : Function2<Any?, BaseResponse<Any>, Unit> {
    
    override fun invoke(unit: Any?, response: BaseResponse<Any>) {
        handleUnitSuccess(unit, response)
    }
    
    private fun handleUnitSuccess(unit: Any?, response: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
