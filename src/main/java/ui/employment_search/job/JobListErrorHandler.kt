/*
 * Adapts a query failure callback to the configurer's onError, passing on only the message.
 */
package ui.employment_search.job

// 列表失败处理
class JobListErrorHandler(
    val parent: JobListQueryConfigurer
) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) {
        onListError(message, code)
    }

    private fun onListError(message: String, code: Int) {
        parent.onError.invoke(message)
    }
}
