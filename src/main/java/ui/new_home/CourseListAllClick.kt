/*
 * Opens the fragment's course list with both arguments set to zero.
 */
package ui.new_home

internal class CourseListAllClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.toCourseListPage(0, 0)
    }
}
