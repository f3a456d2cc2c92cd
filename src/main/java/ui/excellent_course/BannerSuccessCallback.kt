/*
 * Passes the banner list from a successful response, which may be null, to the view model's
 * setBannerInfo; the full response object is not read.
 */
package ui.excellent_course

import http.api.BaseResponse
import model.BannerBean

class BannerSuccessCallback(requestCallback: BannerRequestCallback):(List<BannerBean>?, BaseResponse<List<BannerBean>>)->Unit{
    private val requestCallback: BannerRequestCallback
    init {
        this.requestCallback = requestCallback
    }
    override fun invoke(data:List<BannerBean>?, response:BaseResponse<List<BannerBean>>){requestCallback.viewModel.setBannerInfo(data)
    }
}
