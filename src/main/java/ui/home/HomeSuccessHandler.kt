/*
 * When the home request succeeds, clears the view model's data, sets the banner info if the
 * response is present, and then requests the course list.
 */
package ui.home

import http.api.BaseResponse
import model.HomeResponse

/**
 * 首页接口成功回调：设置首页 banner，并继续拉取课程列表。
 */
internal class HomeSuccessHandler(
    private val owner: HomeQueryConfigurer,
) : (HomeResponse?, BaseResponse<HomeResponse>) -> Unit {
    override fun invoke(response: HomeResponse?, baseResponse: BaseResponse<HomeResponse>) {
        owner.viewModel.clearData()
        if (response != null) {
            owner.viewModel.setBannerInfo(response)
        }
        // The course list request runs even for a null response and passes the owner's callbacks
        // on.
        owner.viewModel.getIndexCourseList(owner.onSuccessCallback, owner.onFailureCallback)
    }

}
