/*
 * Success callback for the category-tree query. It hands the possibly-null list to the view
 * model's initJobData and ignores the response object.
 */
package ui.post_select

import http.api.BaseResponse
import model.JobCateTree

class JobDataLoadedHandler(private val configurer: HttpQueryConfigurer) : (List<JobCateTree>?, BaseResponse<List<JobCateTree>>) -> Unit {

    override fun invoke(list: List<JobCateTree>?, response: BaseResponse<List<JobCateTree>>) {
        onJobDataLoaded(list, response)
    }

    private fun onJobDataLoaded(list: List<JobCateTree>?, response: BaseResponse<List<JobCateTree>>) {
        configurer.viewModel.initJobData(list)
    }
}
