/*
 * Handles a successful category response: it is compared as JSON with the copy saved under
 * CIRCLE_HOME_CATEGORY_DATA, and the owner's view model flag and onLoaded callback decide what
 * happens next.
 */
package ui.circle_home

import contants.Constants
import http.api.BaseResponse
import model.CircleHomeCateResp
import util.SharePreferenceUtil
import util.extended.toJson

class CategoryLoadCallback(private val owner: CircleHomeQueryConfigurer) :
    (CircleHomeCateResp?, BaseResponse<CircleHomeCateResp>) -> Unit {

    override fun invoke(
        circleHomeCateResp: CircleHomeCateResp?,
        response: BaseResponse<CircleHomeCateResp>
    ) {
        handleResult(circleHomeCateResp, response)
    }

    fun handleResult(
        circleHomeCateResp: CircleHomeCateResp?,
        response: BaseResponse<CircleHomeCateResp>
    ) {
        val key = Constants.Key.CIRCLE_HOME_CATEGORY_DATA
        val tempObject = SharePreferenceUtil.getInstance().getValue(key, "")
        val temp = circleHomeCateResp?.toJson()
        // Equal JSON skips everything after the first load; a null response still enters here if
        // the stored value differs, clears the flag and saves null without calling onLoaded.
        if (temp != tempObject || owner.viewModel.isFirstLoadCategory) {
            circleHomeCateResp?.also { owner.onLoaded(it) }
            owner.viewModel.isFirstLoadCategory = false
            SharePreferenceUtil.getInstance().setValue(key, temp)
        }
    }
}
