/*
 * On a successful list response, it hands a PostListAppender's appendPage, built from this handler
 * and the response, to the content live data's setValueProperty, so the fetched page can be
 * merged.
 */
package ui.post

import http.api.BaseResponse
import model.PostListResp

/**
 * 响应成功回调处理类
 */
class PostListSuccessHandler(val parent: PostListLoader) {

    /**
     * 收到文章列表信息回调
     */
    fun onSuccess(postListResp: PostListResp?, response: BaseResponse<PostListResp>) {
        parent.viewModel.contentLivaData.setValueProperty(
            PostListAppender(this, postListResp)::appendPage
        )
    }

}
