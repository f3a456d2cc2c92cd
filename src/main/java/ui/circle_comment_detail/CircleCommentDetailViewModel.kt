/*
 * Holds the paged comment list and the current page number for the comment detail screen, and
 * sends the list, like and reply requests. Call loadData to advance the page before
 * getArticleComment fetches the next page, because getArticleComment only reads the page number.
 * Each request passes a configurer whose configureRequest installs the success and failure
 * callbacks on the request.
 */
package ui.circle_comment_detail

import base.BaseLiveData

import model.CircleCommentList

import unnamed.MainBaseViewModel

class CircleCommentDetailViewModel : MainBaseViewModel() {

    // 列表请求返回结果
    val dataLiveData = BaseLiveData<MutableList<CircleCommentList>>().apply {
        // Seeded with a fresh empty list, so readers never see a null list before the first
        // response.
        setValue(EmptyListSupplier.instance)
    }

    // 页码
    val pageLiveData = BaseLiveData<Int>().apply { setValue(FirstPageSupplier.instance) }

    /**
     * 评论列表
     */
    fun getArticleComment(articleId: Int, commentId: Int, isRefreshPage: Boolean, suc: (isComplete: Boolean) -> Unit, fail: (msg: String) -> Unit) {
        // A null page falls back to 1. Each request asks for 15 items.
        val nextPage = pageLiveData.value ?: 1
        val limit = 15
        // The configurer captures the page, limit and refresh flag so the response handler can
        // work out which existing items to replace.
        http( apiStores.getArticleComment( nextPage, limit, articleId, commentId ), CommentListRequestConfigurer(this@CircleCommentDetailViewModel, isRefreshPage, nextPage, limit, suc, fail)::configureRequest )
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Moves the page to current + 1, for example from 2 to 3.
        pageLiveData.setValue(NextPageSupplier(this@CircleCommentDetailViewModel))
    }

    /**
     * 评论点赞
     */
    fun articleLike(articleId: Int, commentId: Int, suc: (message: String?) -> Unit, err: (msg: String) -> Unit) {
        http( apiStores.articleLike( articleId, commentId ), LikeRequestConfigurer(suc, err)::configureRequest )
    }

    /**
     * 对评论回复
     */
    fun articleComment(articleId: Int, commentId: Int, content: String, suc: (message: String?) -> Unit, err: (msg: String) -> Unit) {
        http( apiStores.articleComment( articleId, commentId, content ), CommentRequestConfigurer(suc, err)::configureRequest )
    }

}
