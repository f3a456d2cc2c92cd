/*
 * Opens the course list with the fragment's mCourseType first and zero second.
 */
package ui.new_home

internal class CourseTypeClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.toCourseListPage(fragment.mCourseType, 0)
    }
}
