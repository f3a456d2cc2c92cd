/*
 * Wires a vote query like HomeVoteQueryConfig, except that a failure passes its message to onError
 * and shows no toast.
 */
package ui.single_vote

import http.api.QueryData

import model.VoteDataList

internal class VoteQueryConfig(
    val onSuccess: (VoteDataList) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<VoteDataList>) -> Unit {
    override fun invoke(query: QueryData<VoteDataList>) {
        query.setOnSuccessFun(VoteSuccessHandler(this))
        query.setOnFailFun(VoteErrorHandler(this))
    }
}
