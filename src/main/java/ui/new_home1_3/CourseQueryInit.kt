/*
 * Attaches handlers to a course query. The constructor holds the list, news and job data gathered
 * earlier, and both handlers pass that data to setCourseInfo together with the course result. On
 * success, the province is published, its cityId is saved to shared preferences, and then every
 * course field is passed on. On failure, the error is shown as a toast and setCourseInfo is called
 * with the earlier data and null for every course field.
 */
package ui.new_home1_3

import contants.Constants
import http.api.QueryData
import model.NewHomeListInfo
import model.TopCourseResponse
import model.TopJobs
import model.TopNews
import model.TopProvince
import util.SharePreferenceUtil
import util.toast

internal class CourseQueryInit(
    private val viewModel: NewHomeViewModel1_3,
    private val list: ArrayList<NewHomeListInfo>?,
    private val courseList: List<TopNews>?,
    private val liveList: List<TopJobs>?
) : (QueryData<TopCourseResponse>) -> Unit {
    override fun invoke(queryData: QueryData<TopCourseResponse>) {
        configureCourseQuery(queryData)
    }

    fun configureCourseQuery(queryData: QueryData<TopCourseResponse>) {
        queryData.setOnSuccessFun { topCourseResponse, response ->
            viewModel.provinceLivaData.setValue { topCourseResponse?.province ?: TopProvince() }
            val provinceId = topCourseResponse?.province?.cityId ?: ""
            // A missing province id is stored as an empty string.
            SharePreferenceUtil.getInstance().setValue(Constants.Key.PROVINCED_ID, provinceId)
            viewModel.setCourseInfo(list, topCourseResponse?.schoolList, topCourseResponse?.specialtyList,
                    topCourseResponse?.freeCourse, topCourseResponse?.liveCourse, courseList, liveList,
                    topCourseResponse?.onlineCourse, topCourseResponse?.courseType, topCourseResponse?.coursePrice)
        }
        queryData.setOnFailFun { error, code ->
            error.toast()
            // This call has the same shape as the success call, so the earlier list, news and jobs
            // still reach the view model.
            viewModel.setCourseInfo(list, null, null, null, null, courseList, liveList,
                    null, null, null)
        }
    }
}
