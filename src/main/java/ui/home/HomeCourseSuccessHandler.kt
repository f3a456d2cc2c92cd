/*
 * When the course list request succeeds, stores the courses in the view model and then calls
 * onFinished.
 */
package ui.home

import http.api.BaseResponse
import model.CourseList

/**
 * 课程列表成功回调：写入课程数据后流程完成。
 */
internal class HomeCourseSuccessHandler(
    private val owner: HomeCourseQueryConfigurer,
) : (List<CourseList>?, BaseResponse<List<CourseList>>) -> Unit {
    override fun invoke(response: List<CourseList>?, baseResponse: BaseResponse<List<CourseList>>) {
        // An empty list still calls onFinished but leaves the stored course info as it is, while a
        // null response calls neither.
        if (response != null) {
            if (response.isNotEmpty()) {
                owner.viewModel.setCourseInfo(response)
            }
            owner.onFinished()
        }
    }

}
