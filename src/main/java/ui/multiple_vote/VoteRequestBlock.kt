/*
 * Sets a vote query's handlers. A non-null result goes to onSuccess, and a failure message goes to
 * onFail.
 */
package ui.multiple_vote

import http.api.QueryData
import model.VoteDataList

class VoteRequestBlock(
    private val onSuccess: (VoteDataList) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<VoteDataList>) -> Unit {

    override fun invoke(query: QueryData<VoteDataList>) = configure(query)

    fun configure(query: QueryData<VoteDataList>) {
        query.onSuccessFun = { record, _ ->
            record?.also(onSuccess)
        }
        query.onFailFun = { s, _ -> onFail(s) }
    }
}
