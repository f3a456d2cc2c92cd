/*
 * Attaches result handlers to one search request, keeping the view model, the requested page and
 * both callbacks so those handlers can reach them through this object.
 */
package ui.course_list

import http.api.QueryData
import model.OnLineCourse

internal class QueryConfigurer(val viewModel : CourseListViewModel,val page: Int,val successCallback: (flag: Boolean) -> Unit,
                               val failCallback: (errorMsg: String) -> Unit) : (QueryData<OnLineCourse>) -> Unit{
    override fun invoke(queryData: QueryData<OnLineCourse>) {
        configure(queryData)
    }

    private fun configure(queryData: QueryData<OnLineCourse>) {
        queryData.setOnSuccessFun(QuerySuccessHandler(this))
        queryData.setOnFailFun(QueryFailHandler(this))
    }
}
