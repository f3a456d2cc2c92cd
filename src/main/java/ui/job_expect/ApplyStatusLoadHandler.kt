/*
 * Turns a loaded apply status list into two lists, names and statuses, and passes them to the
 * owning configurer's success handler. A null list skips the handler.
 */
package ui.job_expect

import http.api.BaseResponse
import model.ApplyStatus

/**
 * Passes the loaded apply statuses and their names on to the success handler.
 */
internal class ApplyStatusLoadHandler(
    private val parent: ApplyStatusQueryConfigurer
) : (List<ApplyStatus>?, BaseResponse<List<ApplyStatus>>) -> Unit {

    override fun invoke(data: List<ApplyStatus>?, response: BaseResponse<List<ApplyStatus>>) {
        handleStatusList(data, response)
    }

    fun handleStatusList(data: List<ApplyStatus>?, response: BaseResponse<List<ApplyStatus>>) {
        if (data != null) {
            val statusName = mutableListOf<String>()
            val paramList = mutableListOf<ApplyStatus>()
            data.let {
                paramList.addAll(it)
                it.forEach {
                    // A null name is stored as an empty string, so both lists keep the same length
                    // and stay aligned by index.
                    statusName.add(it.name ?: "")
                }
            }
            parent.successHandler(statusName, paramList)
        }
    }
}
