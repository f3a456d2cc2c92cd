/*
 * Delivers a banner list only when its JSON differs from the copy saved in SharePreferenceUtil, or
 * while the first-load flag is set, then saves the new JSON.
 */
package ui.employment

import contants.Constants
import http.api.BaseResponse
import model.BannerBean
import util.SharePreferenceUtil
import util.extended.toJson

internal class BannerResponseHandler(val request: BannerRequestLambda) :
    Function2<List<BannerBean>?, BaseResponse<List<BannerBean>>, Unit> {
    override fun invoke(list: List<BannerBean>?, response: BaseResponse<List<BannerBean>>) {
        val tempObject =
            SharePreferenceUtil.getInstance().getValue(Constants.Key.EMPLOYMENT_HOME_BANNER_DATA, "")
        val tempSource = if (list != null) list.toJson() else null
        if (tempSource != tempObject || request.viewModel.isFirstLoadBanner) {
            // Clearing the flag first means later identical responses are skipped until a failure
            // sets it again.
            request.viewModel.isFirstLoadBanner = false
            request.callback(list)
            SharePreferenceUtil.getInstance()
                .setValue(Constants.Key.EMPLOYMENT_HOME_BANNER_DATA, tempSource)
        }
    }
}
