/*
 * Forwards the search flag, true once the list size matches the total, to loadDataSuccess.
 */
package ui.course_list

internal class LoadDataSuccessReference(val activity: CourseListActivity) : (Boolean) -> Unit{
    override fun invoke(flag: Boolean) {
        forwardLoadDataSuccess(flag)
    }

    private fun forwardLoadDataSuccess(flag: Boolean) {
        activity.loadDataSuccess(flag)
    }
}
