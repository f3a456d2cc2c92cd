/*
 * Wires a vote query: data reaches onSuccess only when it is non-null, and a failure shows the
 * message as a toast before onError runs.
 */
package ui.single_vote

import http.api.QueryData

import model.VoteDataList

internal class HomeVoteQueryConfig(
    val onSuccess: (VoteDataList) -> Unit,
    val onError: () -> Unit
) : (QueryData<VoteDataList>) -> Unit {
    override fun invoke(query: QueryData<VoteDataList>) {
        query.setOnSuccessFun(HomeVoteSuccessHandler(this))
        query.setOnFailFun(HomeVoteErrorHandler(this))
    }
}
