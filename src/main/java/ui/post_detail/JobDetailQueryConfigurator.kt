/*
 * Installs handlers on a job detail query. The loaded JobDetail, which may be null, reaches
 * onSuccess, and only the error message reaches onFail.
 */
package ui.post_detail

import http.api.QueryData
import model.JobDetail

internal class JobDetailQueryConfigurator(
    val onSuccess: (JobDetail?) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<JobDetail>) -> Unit {

    override fun invoke(queryData: QueryData<JobDetail>) {
        configureJobDetailQuery(queryData)
    }

    private fun configureJobDetailQuery(queryData: QueryData<JobDetail>) {
        queryData.onSuccessFun = JobDetailSuccessHandler(this)
        queryData.onFailFun = JobDetailFailHandler(this)
    }
}
