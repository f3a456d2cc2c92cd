/*
 * Failure handler that passes only the error message to the configurer's onFail.
 */
package ui.new_home2_1

/**
 * 失败处理器
 */
internal class HttpFailHandler(private val wrapper: HttpCallConfigurer) : (String, Int) -> Unit {

    /**
     * The error code is dropped, so onFail callers never see it.
     */
    override fun invoke(error: String, code: Int) {
        wrapper.onFail.invoke(error)
    }
}
