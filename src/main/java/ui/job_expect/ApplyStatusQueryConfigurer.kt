package ui.job_expect

import http.api.QueryData
import model.ApplyStatus

/**
 * Sets the success and fail handlers of the apply status query.
 */
internal class ApplyStatusQueryConfigurer(
    val successHandler: (List<String>, List<ApplyStatus>) -> Unit
) : (QueryData<List<ApplyStatus>>) -> Unit {

    override fun invoke(queryData: QueryData<List<ApplyStatus>>) {
        configureStatusQuery(queryData)
    }

    fun configureStatusQuery(queryData: QueryData<List<ApplyStatus>>) {
        // A new load handler forwards results to this configurer's success callback.
        queryData.onSuccessFun = ApplyStatusLoadHandler(this)
        // One shared object handles every failure, since it holds no state.
        queryData.onFailFun = ToastErrorHandler
    }
}
