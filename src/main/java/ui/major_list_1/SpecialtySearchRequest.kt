/*
 * Configures a search query's callbacks: success goes to SpecialtyListResponseHandler, which
 * receives this request with its view model, page and callbacks, while failure passes only the
 * error message to loadDataFail.
 */
package ui.major_list_1

import http.api.QueryData
import model.SpecialtyListInfo

class SpecialtySearchRequest(
    internal val viewModel: MajorListViewModel1,
    internal val page: Int,
    internal val loadDataSuccess: (isComplete: Boolean) -> Unit,
    internal val loadDataFail: (error: String) -> Unit
) : (QueryData<SpecialtyListInfo>) -> Unit {
    override fun invoke(query: QueryData<SpecialtyListInfo>) {
        query.onSuccessFun = SpecialtyListResponseHandler(this)
        query.onFailFun = { error, _ -> loadDataFail(error) }
    }
}
