/*
 * Forwards a failed image-code query to the binder's onFail.
 */
package ui.input_code

/**
 * 图片验证码查询 - 失败回调处理逻辑
 */
internal class ImageCodeErrorHandler(
    private val binder: ImageCodeQueryBinder
) : (String, Int) -> Unit {

    /**
     * Only the error text is passed on; code is dropped.
     */
    override fun invoke(error: String, code: Int) {
        binder.onFail(error)
    }
}
