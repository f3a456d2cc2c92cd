/*
 * Marks the page as failed, so that the next load repeats it, and then reports the error.
 */
package ui.home_search.course

internal class SearchErrorHandler(private val request: SearchRequestBuilder) :
    (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        request.viewModel.lastPageFailed = true
        request.onFail(error)
    }
}
