/*
 * Delivers a successful image-code result to the binder's onSuccess.
 */
package ui.input_code

import http.api.BaseResponse
import model.ImageCodeInfo

/**
 * 图片验证码查询 - 成功回调处理逻辑
 */
internal class ImageCodeSuccessHandler(
    private val binder: ImageCodeQueryBinder
) : (ImageCodeInfo?, BaseResponse<ImageCodeInfo>) -> Unit {

    override fun invoke(imageCodeInfo: ImageCodeInfo?, response: BaseResponse<ImageCodeInfo>) {
        // When imageCodeInfo is null, onSuccess is never called and nothing else happens. response
        // is not read.
        imageCodeInfo?.let {
            binder.onSuccess(it)
        }
    }
}
