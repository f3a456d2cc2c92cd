/*
 * Passes the uploaded avatar URL to the binder's onSuccess; if the data or its avatar is null,
 * nothing is called.
 */
package ui.basic_info

import http.api.BaseResponse
import model.Avatar

internal class AvatarUploadSuccess(private val binder: AvatarRequestBinder) : (Avatar?, BaseResponse<Avatar>) -> Unit {
    override fun invoke(data: Avatar?, resp: BaseResponse<Avatar>) {
        data?.avatar?.let { binder.onSuccess(it) }
    }
}
