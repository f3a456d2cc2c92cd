/*
 * Appends one fixed CoursePaySucInfo to a given list; the view model uses it to add the top item.
 */
package ui.course_pay_suc

import model.CoursePaySucInfo

internal class PaySucInfoAppender(internal val info: CoursePaySucInfo) {
  fun addInfo(items: MutableList<CoursePaySucInfo>) {
    items.add(info)
  }
}
