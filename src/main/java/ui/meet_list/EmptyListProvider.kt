/*
 * Supplies a fresh empty list as the view model's starting meet data.
 */
package ui.meet_list

import model.MeetDetail

object EmptyListProvider:()->MutableList<MeetDetail> {
  override fun invoke(): MutableList<MeetDetail> {
    return ArrayList()
  }
}
