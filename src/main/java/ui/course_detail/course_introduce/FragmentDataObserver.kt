/*
 * Runs on each list change. It tells the fragment's adapter, if one exists yet, to redraw, and
 * adds the empty view when the list has no rows.
 */
package ui.course_detail.course_introduce

import model.CourseIntroduceListInfo

class FragmentDataObserver(private val fragment: CourseIntroduceFragment):(MutableList<CourseIntroduceListInfo>)-> Unit {
    override fun invoke(list: MutableList<CourseIntroduceListInfo>) {
        fragment.apply {
            adapter?.notifyDataSetChanged()
            if (list.isEmpty()) {
                setEmptyView()
            }
        }
    }
}
