/*
 * Given a count, requests online courses from the view model, with the fragment's success and
 * failure handlers attached.
 */
package ui.new_home1_3

internal class OnlineCourseCheck(
    private val fragment: NewHomeFragment1_3
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        checkOnlineCourse(p1)
    }

    private fun checkOnlineCourse(count: Int) {
        // The request is made only from 2 upward: a count of 1 or 0 does nothing, 2 fetches.
        if (count >= 2) {
            fragment.mViewModel.getIndexOnlineCourse(
                LoadSuccessReference(fragment),
                LoadFailReference(fragment)
            )
        }
    }
}
