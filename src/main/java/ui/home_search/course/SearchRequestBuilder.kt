/*
 * Attaches the success and failure handlers to a search query. Both handlers receive this builder,
 * which carries the view model, the requested page and the fragment callbacks.
 */
package ui.home_search.course

import http.api.QueryData
import model.OnLineCourse

internal class SearchRequestBuilder(
    val viewModel: CourseViewModel,
    val page: Int,
    val onSuccess: (Boolean) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<OnLineCourse>) -> Unit {
    override fun invoke(queryData: QueryData<OnLineCourse>) {
        queryData.setOnSuccessFun(SearchResponseHandler(this))
        queryData.setOnFailFun(SearchErrorHandler(this))
    }
}
