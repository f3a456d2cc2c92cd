/*
 * Installs the success and failure handlers on a like request. Both forward to the callbacks held
 * here.
 */
package ui.circle_comment_detail

import http.api.QueryData

internal class LikeRequestConfigurer(val onSuccess: (message: String?) -> Unit, val onFail: (msg: String) -> Unit) {

    fun configureRequest(queryData: QueryData<String>) {
        queryData.onSuccessFun = LikeSuccessHandler(this@LikeRequestConfigurer)::onSuccess
        queryData.onFailFun = LikeFailHandler(this@LikeRequestConfigurer)::onFail
    }

}
