/*
 * Forwards a success flag to the fragment's loadDataSuccess; OnlineCourseCheck pairs it with
 * LoadFailReference.
 */
package ui.new_home1_3

internal class LoadSuccessReference(
    private val fragment: NewHomeFragment1_3
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dispatchLoadSuccess(p1)
    }

    private fun dispatchLoadSuccess(success: Boolean) {
        fragment.loadDataSuccess(success)
    }
}
