/*
 * Handles a successful list response by handing a page appender for the parsed body to the view
 * model's content LiveData.
 */
package ui.employment_search.job

import http.api.BaseResponse
import model.JobListResp

// 列表成功处理
class JobListSuccessHandler(
    val parent: JobListQueryConfigurer
) : (JobListResp?, BaseResponse<JobListResp>) -> Unit {

    override fun invoke(postListResp: JobListResp?, response: BaseResponse<JobListResp>) {
        onListResponse(postListResp, response)
    }

    private fun onListResponse(postListResp: JobListResp?, response: BaseResponse<JobListResp>) {
        // The appender reaches pageSize, viewModel and onComplete through this handler's parent
        // configurer.
        parent.viewModel.contentLivaData.setValueProperty(JobListPageAppender(this, postListResp))
    }
}
