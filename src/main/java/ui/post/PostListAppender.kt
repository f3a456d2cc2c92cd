/*
 * Merges one fetched page into the post list: page 1 clears existing items first, later pages
 * append, then it reports whether everything is loaded and signals completion.
 */
package ui.post

import model.PostDetail
import model.PostListResp

/**
 * 文章列表追加类
 */
class PostListAppender(
    private val parent: PostListSuccessHandler,
    private val resp: PostListResp?
) {

    /**
     * 追加一页数据
     */
    fun appendPage(list: MutableList<PostDetail?>) {
        if (parent.parent.pageNumber == 1) {
            list.clear()
        }
        list.addAll(resp?.data ?: ArrayList())
        val currentSize = parent.parent.viewModel
            .contentLivaData.value?.size
        // This is true only when the content size equals resp.total, e.g. 20 items of 20.
        parent.parent.onLoaded(currentSize == resp?.total)
        parent.parent.onComplete()
    }
}
