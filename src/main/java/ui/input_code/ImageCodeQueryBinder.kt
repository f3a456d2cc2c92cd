/*
 * Wires a QueryData<ImageCodeInfo> so that success reaches onSuccess via ImageCodeSuccessHandler
 * and failure reaches onFail via ImageCodeErrorHandler. Both handlers hold this binder and read
 * its callbacks when invoked.
 */
package ui.input_code

import http.api.QueryData
import model.ImageCodeInfo

/**
 * 图片验证码查询绑定处理类
 */
internal class ImageCodeQueryBinder(
    val onSuccess: (ImageCodeInfo) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<ImageCodeInfo>) -> Unit {

    override fun invoke(queryData: QueryData<ImageCodeInfo>) {
        queryData.onSuccessFun = ImageCodeSuccessHandler(this)
        queryData.onFailFun = ImageCodeErrorHandler(this)
    }
}
