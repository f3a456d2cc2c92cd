/*
 * Sets up the course list request with success, failure and no-network callbacks on the given
 * QueryData, and each handler reads viewModel, onFinished and onEmpty back from this instance.
 */
package ui.home

import http.api.QueryData
import model.CourseList

/**
 * 为课程列表请求配置成功、失败和无网回调。
 */
internal class HomeCourseQueryConfigurer(
    val viewModel: HomeViewModel,
    val onFinished: () -> Unit,
    val onEmpty: () -> Unit,
) : (QueryData<List<CourseList>>) -> Unit {
    override fun invoke(data: QueryData<List<CourseList>>) {
        data.onSuccessFun = HomeCourseSuccessHandler(this)
        data.onFailFun = HomeCourseFailureHandler(this)
        data.onLoadNoNetViewFun = HomeCourseEmptyChecker(this)
    }

}
