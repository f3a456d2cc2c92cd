/*
 * Opens the course list with zero first and the fragment's mCoursePrice second.
 */
package ui.new_home

internal class CoursePriceClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.toCourseListPage(0, fragment.mCoursePrice)
    }
}
