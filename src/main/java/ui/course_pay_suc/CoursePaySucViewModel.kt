/*
 * Holds the success page's item list, which starts with a single type-1 top item. It then requests
 * recommended courses, and their items are appended when the query succeeds.
 */
package ui.course_pay_suc

import base.BaseLiveData
import model.CoursePaySucInfo
import unnamed.MainBaseViewModel

class CoursePaySucViewModel : MainBaseViewModel() {
  val contentLivaData: BaseLiveData<MutableList<CoursePaySucInfo>> = BaseLiveData()
  
  init {
    contentLivaData.setValue(EmptyListProvider.instance)
    contentLivaData.setValueProperty(PaySucInfoAppender(CoursePaySucInfo().also { it.currType = 1 }).let { it::addInfo })
    search()
  }
  
  fun search() {
    val query = apiStores.searchOnlineCourse(
      0, 4, 0, 0, 0, 0, ""
    )
    // RecommendQueryBinder attaches the success and failure handlers to the query before it runs.
    http(query, RecommendQueryBinder(this)::bindHandlers)
  }
}
