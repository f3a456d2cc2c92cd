/*
 * Adapts the (message, code) failure signature to the configurer's onFail(String). The numeric
 * code is dropped.
 */
package ui.personal_info

class HttpErrorHandler(private val parent: HttpRequestConfigurer) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        handleError(error, code)
    }

    private fun handleError(error: String, code: Int) {
        parent.onFail(error)
    }
}
