/*
 * Applies a type and price choice as one filter change, with 0 for a null choice, so only one
 * refresh follows.
 */
package ui.course_list

import model.CourseSortFiled

internal class CourseTypePriceSelectHandler(val activity: CourseListActivity) : (CourseSortFiled?,CourseSortFiled?) -> Unit{
    override fun invoke(selectedType : CourseSortFiled?,selectedPrice : CourseSortFiled?) {
        onTypePriceSelected(selectedType,selectedPrice)
    }

    private fun onTypePriceSelected(
        selectedType: CourseSortFiled?,
        selectedPrice: CourseSortFiled?
    ) {
        activity.mViewModel.refreshCourseType(selectedType?.id ?: 0,selectedPrice?.id ?: 0)
    }
}
