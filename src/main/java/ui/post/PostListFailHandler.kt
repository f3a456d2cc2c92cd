/*
 * Forwards a failed list request's message to onError, then calls onComplete.
 */
package ui.post

/**
 * 异常信息处理类
 */
class PostListFailHandler(private val parent: PostListLoader) {

    /**
     * 处理失败逻辑
     */
    fun onFailure(error: String, code: Int) {
        parent.onError(error)
        parent.onComplete()
    }
}
