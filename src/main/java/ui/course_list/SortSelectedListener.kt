/*
 * Applies a sort choice to the view model and shows its name on the cvSort label.
 */
package ui.course_list

import com.briteria.main.R
import model.CourseSortFiled
import widget.ClassifyTextView

internal class SortSelectedListener(val activity: CourseListActivity) : (CourseSortFiled?) -> Unit{
    override fun invoke(it: CourseSortFiled?) {
        // A null choice returns early, leaving the sort value and the label unchanged.
        onSortSelected(it ?: return)
    }

    private fun onSortSelected(it: CourseSortFiled) {
        activity.mViewModel.refreshSortFiled(it.id?:0)
        activity.findViewById<ClassifyTextView>(R.id.cvSort).setText(it.name?:"")
    }
}
