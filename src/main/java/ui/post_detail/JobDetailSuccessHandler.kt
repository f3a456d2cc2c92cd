/*
 * Passes the parsed JobDetail from a successful query straight to the configurator's onSuccess.
 * The value may be null, and the response wrapper is never read.
 */
package ui.post_detail

import http.api.BaseResponse
import model.JobDetail

internal class JobDetailSuccessHandler(
    private val outer: JobDetailQueryConfigurator
) : (JobDetail?, BaseResponse<JobDetail>) -> Unit {

    override fun invoke(jobDetail: JobDetail?, response: BaseResponse<JobDetail>) {
        onJobDetailSuccess(jobDetail, response)
    }

    private fun onJobDetailSuccess(jobDetail: JobDetail?, response: BaseResponse<JobDetail>) {
        outer.onSuccess(jobDetail)
    }
}
