/*
 * Ignores both the response body and its wrapper and simply calls the configurer's onSuccess.
 */
package ui.publish_post

import http.api.BaseResponse

internal class PublishSuccessResponseHandler(private val parent: PublishRequestConfigurer) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(response: Any?, baseResponse: BaseResponse<Any>) {
        parent.onSuccess()
    }

}
