/*
 * Configures a specialty-list query for one page: success merges the result into the view model's
 * list and reports whether everything is loaded, and failure passes the message to onFail.
 */
package ui.school_major

import http.api.QueryData
import model.SpecialtyListInfo

// QueryData SpecialtyListInfo响应处理Lambda
internal class SpecialtyListQueryConfigurer(
    val viewModel: SchoolMajorViewModel,
    val page: Int,
    val onSuccess: (finish: Boolean) -> Unit,
    val onFail: (msg: String) -> Unit
) : (QueryData<SpecialtyListInfo>) -> Unit {
    override fun invoke(it: QueryData<SpecialtyListInfo>) {
        it.setOnSuccessFun(SpecialtyListResponseHandler(this))
        it.setOnFailFun(SpecialtyListErrorHandler(this))
    }
}
