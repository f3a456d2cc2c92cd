/*
 * Wires a category-list query: success goes to CateListResponseHandler, and failures show a toast.
 */
package ui.post

import http.api.QueryData
import model.PostSort

class PostListHttpConfig(val onItems: (List<PostSort>) -> Unit) {

    fun configure(http: QueryData<List<PostSort>>) {
        http.setOnSuccessFun(CateListResponseHandler(this))
        http.setOnFailFun(ToastErrorHandler::showError)
    }

}
