/*
 * Holds the vote page's live state (comments, current page, options and comment total) and sends
 * each request through http with an api call and a helper block built from the caller's success
 * and failure functions. init seeds all four live data from supplier objects. getVoteComment takes
 * its page from pageLiveData and gives the page, size and this view model to
 * CommentListRequestBlock. vote turns the chosen ids into a comma-separated string before sending.
 */
package ui.multiple_vote

import base.BaseLiveData
import model.ChoiceVoList
import model.CircleCommentList
import model.VoteDataList
import unnamed.MainBaseViewModel

class MultipleVoteViewModel : MainBaseViewModel() {

    val dataLiveData = BaseLiveData<MutableList<CircleCommentList>>()

    val pageLiveData = BaseLiveData<Int>()

    val optionLiveData = BaseLiveData<MutableList<ChoiceVoList>>()

    val totalLiveData = BaseLiveData<Int>()

    init {
        dataLiveData.setValue(EmptyCommentListSupplier)
        optionLiveData.setValue(EmptyChoiceListSupplier)
        pageLiveData.setValue(ConstantOneSupplier)
        totalLiveData.setValue(ZeroSupplier)
    }

    /**
     * 根据id获取投票详情
     *
     * @param voteId 投票Id
     */
    fun getVoteIdDetail(
        voteId: Int,
        getInfoSucFun: (VoteDataList) -> Unit,
        getInfoFailFun: (String) -> Unit
    ) {
        http(getApiStores().getVoteDetail(voteId), VoteRequestBlock(getInfoSucFun, getInfoFailFun))
    }

    /**
     * 获取评论列表
     *
     * @param isRefreshPage 是否刷新
     * @param loadDataSuccess 成功回调
     * @param loadDataFail 失败回调
     */
    fun getVoteComment(
        voteId: Int,
        isRefreshPage: Boolean,
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit
    ) {
        // Falls back to page 1 when no page is stored; the size of 15 is also the threshold
        // loadDataSuccess checks in the activity.
        val page = pageLiveData.value ?: 1
        val pageSize = 15
        http(
            getApiStores().getVoteComment(
                page,
                pageSize,
                voteId,
                0
            ),
            CommentListRequestBlock(this, isRefreshPage, page, pageSize, loadDataSuccess, loadDataFail)
        )
    }

    /**
     * 对投票评论点赞
     *
     * @param commentId 评论Id
     * @param voteLikeSucFun 成功
     * @param voteLikeFailFun 失败
     */
    fun voteCommentLike(
        voteId: Int,
        commentId: Int,
        voteLikeSucFun: (String) -> Unit,
        voteLikeFailFun: (String) -> Unit
    ) {
        http(getApiStores().voteLike(voteId, commentId), VoteListRequestConfigurer(voteLikeSucFun, voteLikeFailFun))
    }

    /**
     * 对投票进行评论
     *
     * @param commentId 评论Id 当评论 是对 评论的回复的时候，才用传递
     * @param content 内容
     */
    fun voteComment(
        voteId: Int,
        commentId: Int,
        content: String,
        voteCommentSucFun: (String) -> Unit,
        voteCommentFailFun: (String) -> Unit
    ) {
        http(
            getApiStores().voteComment(
                voteId,
                commentId,
                content
            ),
            VoteRequestConfigurer(voteCommentSucFun, voteCommentFailFun)
        )
    }

    /**
     * 对选项进行投票
     *
     * @param choiceIdList 选择数据列表
     */
    fun vote(
        choiceIdList: List<String>,
        voteId: Int,
        voteSuc: (VoteDataList) -> Unit,
        voteFail: () -> Unit
    ) {
        // Joins ids with a trailing comma, then drops the last character: ["3","7"] gives "3,7,"
        // and then "3,7". An empty list leaves "" and the request is still made.
        var params: String = ""
        choiceIdList.forEach {
            params += it + ","
        }
        if (params.isNotEmpty()) {
            params = params.trim().substring(startIndex = 0, endIndex = params.length - 1);
        }
        http(getApiStores().vote(params, voteId), VoteRequestBinder(voteSuc, voteFail))
    }
}
