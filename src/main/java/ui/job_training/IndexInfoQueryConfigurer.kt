/*
 * Sets up the banner query with success and fail handlers that read the view model and the refresh
 * callback from this configurer. The callback runs on either outcome.
 */
package ui.job_training

import http.api.QueryData
import model.BannerBean

internal class IndexInfoQueryConfigurer(
    val viewModel: JobTrainingViewModel,
    val refreshCallback: () -> Unit
) : (QueryData<List<BannerBean>>) -> Unit {

    override fun invoke(queryData: QueryData<List<BannerBean>>) {
        configureIndexQuery(queryData)
    }

    fun configureIndexQuery(queryData: QueryData<List<BannerBean>>) {
        queryData.onSuccessFun = IndexInfoSuccessHandler(this)
        queryData.onFailFun = IndexInfoFailHandler(this)
    }
}
