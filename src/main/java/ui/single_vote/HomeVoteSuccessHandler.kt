/*
 * Passes the vote data to HomeVoteQueryConfig's onSuccess. A null body is dropped, and neither
 * callback runs.
 */
package ui.single_vote

import http.api.BaseResponse

import model.VoteDataList

internal class HomeVoteSuccessHandler(private val parent: HomeVoteQueryConfig) : (VoteDataList?, BaseResponse<VoteDataList>) -> Unit {
    override fun invoke(circleHomeVoteFlow: VoteDataList?, response: BaseResponse<VoteDataList>) {
        if (circleHomeVoteFlow != null) {
            parent.onSuccess(circleHomeVoteFlow)
        }
    }
}
