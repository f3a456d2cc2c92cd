/*
 * Success handler for VoteRequestBinder that passes a non-null vote result to the binder's
 * successFun.
 */
package ui.multiple_vote

import http.api.BaseResponse
import model.VoteDataList

@Suppress("UNCHECKED_CAST")
internal class VoteSuccessHandler2(private val binder: VoteRequestBinder) : Function2<VoteDataList?, BaseResponse<VoteDataList>, Unit> {
    override fun invoke(voteData: VoteDataList?, response: BaseResponse<VoteDataList>) {
        handleVoteSuccess(voteData, response)
    }

    @Suppress("UNCHECKED_CAST")
    fun handleVoteSuccess(circleHomeVoteFlow: VoteDataList?, response: BaseResponse<VoteDataList>) {
        // A null result is dropped, so neither successFun nor failFun runs.
        circleHomeVoteFlow?.let {
            binder.successFun(circleHomeVoteFlow)
        }
    }

}
