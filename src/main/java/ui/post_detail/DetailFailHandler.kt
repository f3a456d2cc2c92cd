package ui.post_detail

/**
 * 请求错误处理类
 */
class DetailFailHandler(private val parent: DetailHttpConfig) {

    /**
     * 请求出现异常时处理逻辑
     */
    fun onFailure(error: String, code: Int) = parent.onError(error)
}
