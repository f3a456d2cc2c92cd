/*
 * Handles a successful course-info response. It publishes the province to the view model, saves
 * the city id in shared preferences, passes the response to the caller's callback, then announces
 * that the home refresh finished.
 */
package ui.new_home

import contants.Constants
import eventbus.EventBusUtil
import http.api.BaseResponse
import model.Event
import model.TopCourseResponse
import util.SharePreferenceUtil

internal class CourseInfoSuccessHandler(
    private val parent: CourseInfoRequestCallback
) : (TopCourseResponse?, BaseResponse<TopCourseResponse>) -> Unit {
    override fun invoke(
        topCourseResponse: TopCourseResponse?,
        response: BaseResponse<TopCourseResponse>
    ) = handleCourseInfo(topCourseResponse, response)

    fun handleCourseInfo(topCourseResponse: TopCourseResponse?, response: BaseResponse<TopCourseResponse>) {
        // A null response or a null province yields a fresh default TopProvince instead.
        parent.viewModel.provinceLivaData.setValue(ProvinceOrDefaultProvider(topCourseResponse))
        val id = topCourseResponse?.province?.cityId ?: ""
        SharePreferenceUtil.getInstance().setValue(Constants.Key.PROVINCED_ID, id)
        // The callback runs only for a non-null response, but the finish event below is sent in
        // every case.
        topCourseResponse?.let { parent.callback.invoke(it) }
        EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_REFRESH_FINISH))
    }
}
