/*
 * Passes the avatar's avatar string from a successful response to the owner's onSuccess; if the
 * avatar or that field is null, nothing is called.
 */
package ui.personal_info

import http.api.BaseResponse
import model.Avatar

class AvatarSuccessLambda(
    val owner: AvatarRequestConfig
) : Function2<Avatar?, BaseResponse<Avatar>, Unit> {
    
    override fun invoke(avatar: Avatar?, response: BaseResponse<Avatar>) {
        handleAvatar(avatar, response)
    }
    
    private fun handleAvatar(avatar: Avatar?, response: BaseResponse<Avatar>) {
        avatar?.avatar?.let { owner.onSuccess(it) }
    }
}
