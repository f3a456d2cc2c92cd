/*
 * Installs the success and failure handlers on a reply request. Both forward to the callbacks held
 * here.
 */
package ui.circle_comment_detail

import http.api.QueryData

internal class CommentRequestConfigurer(val onSuccess: (message: String?) -> Unit, val onFail: (msg: String) -> Unit) {

    fun configureRequest(queryData: QueryData<String>) {
        queryData.onSuccessFun = CommentSuccessHandler(this@CommentRequestConfigurer)::onSuccess
        queryData.onFailFun = CommentFailHandler(this@CommentRequestConfigurer)::onFail
    }

}
