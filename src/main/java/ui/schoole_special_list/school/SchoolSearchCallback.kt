/*
 * Acts as the response hook for one search request. When invoked with the query, it attaches
 * success and failure handlers that each receive this callback, and through it the view model, the
 * page number and the result lambdas.
 */
package ui.schoole_special_list.school

import http.api.QueryData
import model.SchoolListInfo

class SchoolSearchCallback(
    val viewModel: SchoolViewModel,
    val page: Int,
    val loadDataSuccess: (Boolean) -> Unit,
    val loadDataFail: (String) -> Unit
): (QueryData<SchoolListInfo>) -> Unit {

    override fun invoke(queryData: QueryData<SchoolListInfo>) {
        bindCallbacks(queryData)
    }

    fun bindCallbacks(queryData: QueryData<SchoolListInfo>) {
        queryData.setOnSuccessFun(SchoolListResponseHandler(this))
        queryData.setOnFailFun(SchoolListErrorHandler(this))
    }
}
