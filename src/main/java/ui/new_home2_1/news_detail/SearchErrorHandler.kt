/*
 * Passes a search error message to the request block's fail callback, then calls its completion
 * callback.
 */
package ui.new_home2_1.news_detail

internal class SearchErrorHandler(val owner: NewsDetailRequestBlock) :
    Function2<String, Int, Unit> {
    override fun invoke(error: String, code: Int) {
        onSearchError(error, code)
    }

    fun onSearchError(error: String, code: Int) {
        owner.onFail(error)
        owner.onComplete()
    }
}
