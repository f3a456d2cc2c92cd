/*
 * Closes the activity's loading dialog when a pull-URL request fails.
 */
package ui.public_course_list

internal class PullUrlFailHandler(private val owner: CourseItemClickListener) : () -> Unit {

    override fun invoke() {
        dismissLoadingDialog()
    }

    private fun dismissLoadingDialog() {
        owner.activity.loadingDialog.dismiss()
    }

}
