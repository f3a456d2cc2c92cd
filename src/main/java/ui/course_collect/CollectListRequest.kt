/*
 * Bundles the view model, the requested page and three callbacks for one page of collected
 * courses.
 */
package ui.course_collect

import http.api.QueryData

import model.CourseCollectResp

class CollectListRequest(
    val viewModel: CourseCollectViewModel,
    val page: Int,
    val onComplete: (Boolean) -> Unit,
    val onFinish: () -> Unit,
    val onError: (String) -> Unit
) : (QueryData<CourseCollectResp>) -> Unit {

    override fun invoke(queryData: QueryData<CourseCollectResp>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<CourseCollectResp>) {
        // Both handlers keep a reference to this request. On success, CollectListResponseHandler
        // reads viewModel, page, onComplete and onFinish from it; on failure,
        // CollectListFailHandler calls onError and onFinish.
        queryData.onSuccessFun = CollectListResponseHandler(this)
        queryData.onFailFun = CollectListFailHandler(this)
    }
}
