/*
 * Success callback that passes the response body into the view model's list LiveData through
 * JobListDataUpdater, then swaps the query's failure callback for one that reports through the
 * loader.
 */
package ui.employment_collect.job

import http.api.BaseResponse
import http.api.QueryData
import model.CollectJobListResp

// 列表响应成功
internal class JobListResponseHandler(
    val loader: JobRequestBuilder,
    private val query: QueryData<CollectJobListResp>
) : Function2<CollectJobListResp?, BaseResponse<CollectJobListResp>, Unit> {
    override fun invoke(resp: CollectJobListResp?, response: BaseResponse<CollectJobListResp>) = onResponse(resp, response)

    private fun onResponse(resp: CollectJobListResp?, response: BaseResponse<CollectJobListResp>) {
        // On page 1 the updater clears the list before appending.
        loader.viewModel.dataLiveData.setValueProperty(JobListDataUpdater(this, resp))
        query.setOnFailFun(JobListFailHandler(this))
    }
}
