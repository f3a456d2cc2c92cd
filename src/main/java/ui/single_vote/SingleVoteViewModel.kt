/*
 * Holds the comment list, current page and total for one vote, and starts the vote screen's
 * requests: detail, paged comments, liking, commenting and voting. Each method hands an apiStores
 * request to the inherited http helper, together with a config object that holds the caller's
 * success and failure callbacks.
 */
package ui.single_vote

import api.ApiService
import base.BaseLiveData
import model.CircleCommentList
import model.VoteDataList
import unnamed.MainBaseViewModel

class SingleVoteViewModel : MainBaseViewModel() {

    val dataLiveData = BaseLiveData<MutableList<CircleCommentList>>().setValue(EmptyCommentListFactory)

    val pageLiveData = BaseLiveData<Int>().setValue(OneSupplier)
    val totalLiveData = BaseLiveData<Int>().setValue(ZeroSupplier)

    /**
     * 获取投票详情
     */
    fun getVoteIdDetail(voteId: Int, getInfoSucFun: (VoteDataList) -> Unit, getInfoFailFun: (message: String) -> Unit) {
        http(apiStores.getVoteDetail(voteId), VoteQueryConfig(getInfoSucFun, getInfoFailFun))
    }

    /**
     * 投票评论
     */
    fun getVoteComment(voteId: Int, isRefreshPage: Boolean, loadDataSuccess: (isRefreshRequest: Boolean) -> Unit, loadDataFail: (message: String) -> Unit) {
        // Requests the page held in pageLiveData and falls back to page 1 when it is null. The
        // page size is fixed at 15, and the same page number and size also go to ListQueryConfig
        // along with this view model.
        val currentPage = pageLiveData.value ?: 1
        val pageSize = 15
        http(
            apiStores.getVoteComment(currentPage, pageSize, voteId, 0),
            ListQueryConfig(this, isRefreshPage, currentPage, pageSize, loadDataSuccess, loadDataFail)
        )
    }

    /**
     * 点赞评论
     */
    fun voteCommentLike(voteId: Int, commentId: Int, voteLikeSucFun: (message: String) -> Unit, voteLikeFailFun: (message: String) -> Unit) {
        // Liking uses StringActionRetryQueryConfig, while voteComment uses
        // StringActionQueryConfig.
        http(apiStores.voteLike(voteId, commentId), StringActionRetryQueryConfig(voteLikeSucFun, voteLikeFailFun))
    }

    /**
     * 评论投票
     */
    fun voteComment(voteId: Int, commentId: Int, content: String, voteCommentSucFun: (message: String) -> Unit, voteCommentFailFun: (message: String) -> Unit) {
        http(apiStores.voteComment(voteId, commentId, content), StringActionQueryConfig(voteCommentSucFun, voteCommentFailFun))
    }

    /**
     * 投票
     */
    fun vote(choiceId: String, voteId: Int, voteSuc: (bean: VoteDataList) -> Unit, voteFail: () -> Unit) {
        http(apiStores.vote(choiceId, voteId), HomeVoteQueryConfig(voteSuc, voteFail))
    }
}
