package ui.circle_home

import http.api.QueryData
import model.HomeResponse
import util.toast

/** Wires the index request: HomeLoadCallback on success; on failure the message, and the refresh ends either way. */
class IndexInfoRequestConfig(
    val viewModel: CircleHomeViewModel,
    val onSuccess: (HomeResponse) -> Unit,
    val onRefreshComplete: () -> Unit
) : (QueryData<HomeResponse>) -> Unit {

    override fun invoke(queryData: QueryData<HomeResponse>) {
        queryData.setOnSuccessFun(HomeLoadCallback(this))
        queryData.setOnFailFun { error, _ ->
            toast(error)
            onRefreshComplete()
        }
    }
}
