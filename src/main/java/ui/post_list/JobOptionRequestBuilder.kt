/*
 * Wires a job-option request so that a non-null result goes to the configure callback, and a
 * failure shows as a toast through ErrorToastHandler.
 */
package ui.post_list

import http.api.QueryData
import model.JobOption

class JobOptionRequestBuilder(
    private val configure: (JobOption) -> Unit
) : ((QueryData<JobOption>) -> Unit) {
    override fun invoke(request: QueryData<JobOption>) {
        applyQuery(request)
    }

    private fun applyQuery(request: QueryData<JobOption>) {
        request.setOnSuccessFun { it, r ->
            it?.let { data -> configure(data) }
        }
        request.setOnFailFun(ErrorToastHandler)
    }
}
