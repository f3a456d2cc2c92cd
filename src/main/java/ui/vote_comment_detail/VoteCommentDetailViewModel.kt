/*
 * Holds the reply list and page number for the comment detail screen and makes the network calls
 * for replies and likes. getVoteComment fetches the current page, 15 per request, and merges it
 * into dataLiveData. loadData advances the page, which the screen observes in order to fetch
 * again. voteCommentLike hands back the new like count as text.
 */
package ui.vote_comment_detail

import base.BaseLiveData

import model.CircleCommentList

import unnamed.MainBaseViewModel

/**
 * description 评论详情意见
 */
class VoteCommentDetailViewModel: MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CircleCommentList>>()
    val pageLiveData = BaseLiveData<Int>() // 页码

    /**
     * Starts with an empty list and page 1, so the first fetch asks for page 1.
     */
    init {
        dataLiveData.setValue { mutableListOf() }
        pageLiveData.setValue { 1 }
    }

    /**
     * 意见评论的详情
     */
    fun getVoteComment(
        voteId : Int,
        commentId : Int,
        loadDataSuccess: (isComplete: Boolean) -> Unit,
        loadDataFail: (msg: String) -> Unit
    ) {
        val page = pageLiveData.value ?: 1
        val limit = 15

        http(apiStores.getVoteComment(page, limit, voteId, commentId)) {
            onSuccessFun = { responAllComments, _ ->
                dataLiveData.setValueProperty {
                    // Page 1 replaces the list and later pages append to it; a null records field
                    // adds nothing.
                    if (page == 1) {
                        it.clear()
                    }
                    it.addAll(responAllComments?.records ?: mutableListOf())

                    // Completion means size equals total. With a total of 20, page 1 gives 15
                    // (false) and page 2 gives 20 (true). A null total with a non-null list gives
                    // false.
                    loadDataSuccess(
                        dataLiveData.value?.size == responAllComments?.total
                    )
                }
            }
            onFailFun = { error, _ ->
                loadDataFail(error)
            }
        }
    }

    fun loadData(){
        // Goes from 1 to 2 and so on, with null treated as 1.
        pageLiveData.setValue { (pageLiveData.value ?: 1) + 1 }
    }


    /**
     * 意见评论的点赞
     */
    fun voteCommentLike(
        voteId : Int,
        commentId : Int,
        articleLikeSucFun: (msg: String) -> Unit,
        articleLikeFailFun: (msg: String) -> Unit
    ) {
        http(apiStores.voteLike(voteId, commentId)) {
            // A null count is reported as "0".
            onSuccessFun = { likesNum, _ ->
                articleLikeSucFun(likesNum?.toString() ?: "0")
            }
            onFailFun = { error, _ ->
                articleLikeFailFun(error)
            }
        }
    }
}
