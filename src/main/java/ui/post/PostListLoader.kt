/*
 * Holds one list request's page number and callbacks; configure makes success merge posts into the
 * view model and failure report the error, and both then call onComplete.
 */
package ui.post

import http.api.QueryData
import model.PostListResp

/**
 * 文章列表加载类
 */
class PostListLoader(
    val viewModel: PostViewModel,
    val pageNumber: Int,
    val onLoaded: (Boolean) -> Unit,
    val onComplete: () -> Unit,
    val onError: (String) -> Unit
) {

    /**
     * 配置请求
     */
    fun configure(http: QueryData<PostListResp>) {
        http.setOnSuccessFun(PostListSuccessHandler(this)::onSuccess)
        http.setOnFailFun(PostListFailHandler(this)::onFailure)
    }

}
