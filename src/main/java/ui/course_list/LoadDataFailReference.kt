/*
 * Forwards a search error message to the activity's loadDataFail, in the shape search expects.
 */
package ui.course_list

internal class LoadDataFailReference(val activity: CourseListActivity) : (String) -> Unit{
    override fun invoke(errorMsg: String) {
        forwardLoadDataFail(errorMsg)
    }

    private fun forwardLoadDataFail(errorMsg: String) {
        activity.loadDataFail(errorMsg)
    }
}
