/*
 * Attaches the success and failure handlers to a school-list request. SchoolListResponseHandler
 * receives this object, together with its page and callbacks.
 */
package ui.home_more

import http.api.QueryData
import model.SchoolList

//加载学校列表数据Lambda类，辅助getSearchResult函数实现
class SchoolListRequestLambda(
    val viewModel: HomeMoreViewModel,
    val page: Int,
    val onSuccess: (Boolean) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<SchoolList>) -> Unit {
    override fun invoke(request: QueryData<SchoolList>) = run {
        request.onSuccessFun = SchoolListResponseHandler(this)
        // Only the error text reaches onFail; the second argument is ignored.
        request.onFailFun = { err, _ -> viewModel.lastPageFailed = true; onFail(err) }
    }
}
