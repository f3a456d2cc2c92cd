/*
 * Converts the recommendation query result into grid items: a title, then one course item per
 * course in order, then a footer. All of them are appended to the view model's list in a single
 * update.
 */
package ui.course_pay_suc

import http.api.BaseResponse
import model.CoursePaySucInfo
import model.OnLineCourse

internal class RecommendListBuilder(internal val owner: RecommendQueryBinder) {
  fun onRecommendLoaded(onlineCourse: OnLineCourse?, resp: BaseResponse<OnLineCourse>) {
    onlineCourse?.data?.let { data ->
      if (data.isNotEmpty()) {
        var list: ArrayList<CoursePaySucInfo> = ArrayList()
        list.add(CoursePaySucInfo().also { it.currType = 2 })
        data.forEachIndexed { index, course ->
          list.add(
            CoursePaySucInfo().also { item ->
              item.currType = 3
              item.course = course
              // For example, three courses get indices 0, 1 and 2 and produce five items: a title,
              // three courses and a footer.
              item.listIndex = index
            }
          )
        }
        list.add(CoursePaySucInfo().also { it.currType = 4 })
        owner.viewModel.contentLivaData.setValueProperty(PaySucListAppender(list).let { it::addAllItems })
      }
    }
  }
}
