package ui.post

import http.api.BaseResponse
import model.PostSort

/**
 * Hands the loaded categories to the config's onItems.
 */
class CateListResponseHandler(private val config: PostListHttpConfig) : (List<PostSort>, BaseResponse<List<PostSort>>) -> Unit {
    override fun invoke(list: List<PostSort>, response: BaseResponse<List<PostSort>>) {
        config.onItems(list)
    }
}
