/*
 * Wires a list query's success and failure callbacks to handler objects that keep this configurer
 * as parent. Through it they reach viewModel, pageSize, onComplete and onError.
 */
package ui.employment_search.job

import http.api.QueryData
import model.JobListResp

// 业务配置：成功回调、失败回调
class JobListQueryConfigurer(
    val viewModel: JobViewModel,
    val pageSize: Int,
    val onComplete: (Boolean) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<JobListResp>) -> Unit {
    override fun invoke(queryData: QueryData<JobListResp>) {
        configureQuery(queryData)
    }

    /**
     * A new pair of handlers is built for each query that is configured.
     */
    private fun configureQuery(queryData: QueryData<JobListResp>) {
        queryData.setOnSuccessFun(JobListSuccessHandler(this))
        queryData.setOnFailFun(JobListErrorHandler(this))
    }
}
