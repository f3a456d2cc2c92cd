/*
 * Forwards whether all results are loaded to the fragment's success handling.
 */
package ui.home_search.course

internal class LoadSuccessRef(private val fragment: CourseFragment) : (Boolean) -> Unit {
    override fun invoke(isComplete: Boolean) {
        fragment.loadDataSuccess(isComplete)
    }
}
