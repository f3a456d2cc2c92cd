/*
 * Reacts to any list change by redrawing the whole adapter. The list argument is not read, and
 * nothing happens before the adapter exists.
 */
package ui.course_pay_suc

import model.CoursePaySucInfo

internal class PaySucListObserver(internal val activity: CoursePaySucActivity) {
  fun onListChanged(list: MutableList<CoursePaySucInfo>) {
    activity.adapter?.notifyDataSetChanged()
  }
}
