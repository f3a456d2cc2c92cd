/*
 * Wires a category-tree query's callbacks: success goes to JobDataLoadedHandler, which holds this
 * configurer to reach the view model, and failure goes to ToastErrorHandler.
 */
package ui.post_select

import http.api.QueryData
import model.JobCateTree

class HttpQueryConfigurer(val viewModel: PostSelectViewModel) : (QueryData<List<JobCateTree>>) -> Unit {

    override fun invoke(queryData: QueryData<List<JobCateTree>>) {
        configure(queryData)
    }

    private fun configure(queryData: QueryData<List<JobCateTree>>) {
        queryData.onSuccessFun = JobDataLoadedHandler(this)
        queryData.onFailFun = ToastErrorHandler
    }
}
