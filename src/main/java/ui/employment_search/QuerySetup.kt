/*
 * Configures a query's callbacks: success data goes through JobOptionSuccessHandler to the stored
 * callback, and failures show a toast.
 */
package ui.employment_search

import http.api.QueryData

import model.JobOption
import model.PostSearchListInfo

class QuerySetup(val model: EmploymentSearchViewModel, val callback: (MutableList<PostSearchListInfo>, MutableList<PostSearchListInfo>) -> Unit): (QueryData<JobOption>)->Unit{
    override fun invoke(data: QueryData<JobOption>) {
        data.onSuccessFun=JobOptionSuccessHandler(this)
        data.onFailFun=ErrorToastHandler
    }
}
