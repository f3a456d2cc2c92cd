/*
 * On a request error, reports the message to the request config and then marks the request
 * complete; the numeric code is ignored.
 */
package ui.employment_collect.company

/**
 * 处理错误的方法引用
 */
class OnErrorHandler(
    private val parent: OnListSuccessHandler
) : Function2<String, Int, Unit> {
    override fun invoke(msg: String, code: Int) {
        parent.parent.onError(msg)
        parent.parent.onComplete()
    }
}
