/*
 * Passes the like result to the caller, substituting "0" when the server returns no message.
 */
package ui.circle_comment_detail

import http.api.BaseResponse

internal class LikeSuccessHandler(private val owner: LikeRequestConfigurer) {

    fun onSuccess(s: String?, response: BaseResponse<String>) {
        owner.onSuccess(s ?: "0")
    }

}
