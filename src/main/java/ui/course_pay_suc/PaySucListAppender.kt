/*
 * Appends all prebuilt items, in order, to a given list; it is used to add recommendations after
 * the top item.
 */
package ui.course_pay_suc

import model.CoursePaySucInfo

internal class PaySucListAppender(internal val list: ArrayList<CoursePaySucInfo>) {
  fun addAllItems(items: MutableList<CoursePaySucInfo>) {
    items.addAll(list)
  }
}
