/*
 * Supplies a new empty ArrayList on each call; its shared instance is used as the initial value
 * for the success page's LiveData.
 */
package ui.course_pay_suc

import model.CoursePaySucInfo

internal class EmptyListProvider : () -> MutableList<CoursePaySucInfo> {
  override operator fun invoke(): MutableList<CoursePaySucInfo> {
    return ArrayList()
  }
  companion object {
    val instance = EmptyListProvider()
  }
}
