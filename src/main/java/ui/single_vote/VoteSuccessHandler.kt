/*
 * Calls VoteQueryConfig's onSuccess with the vote data only when it is non-null. A null body
 * triggers no callback.
 */
package ui.single_vote

import http.api.BaseResponse

import model.VoteDataList

internal class VoteSuccessHandler(private val parent: VoteQueryConfig) : (VoteDataList?, BaseResponse<VoteDataList>) -> Unit {
    override fun invoke(voteDataList: VoteDataList?, response: BaseResponse<VoteDataList>) {
        if (voteDataList != null) {
            parent.onSuccess(voteDataList)
        }
    }
}
