/*
 * On a successful follow request, calls the owner's argument-free onSuccess; it ignores both the
 * payload, which may be null, and the response object.
 */
package ui.new_home2_3

import http.api.BaseResponse

/**
 * 关注成功回调
 */
class AttentionSuccessCallback(private val owner: AttentionRequestBlock) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(any: Any?, baseResponse: BaseResponse<Any>) {
        handleSuccess(any, baseResponse)
    }

    private fun handleSuccess(any: Any?, baseResponse: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
