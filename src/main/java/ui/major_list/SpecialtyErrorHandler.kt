/*
 * Flags the page as failed so the next request repeats that page, then reports the message.
 */
package ui.major_list

/**
 * 专业列表错误处理器
 * @param request 学校专业请求配置器
 */
class SpecialtyErrorHandler(val request: SpecialtyRequestConfigurer) :
    (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        request.viewModel.lastPageFailed = true
        request.onError(p1)
    }
}
