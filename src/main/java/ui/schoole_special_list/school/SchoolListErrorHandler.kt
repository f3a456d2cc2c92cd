/*
 * Failure handler for a school-list page: it marks the page as failed and then reports the
 * message.
 */
package ui.schoole_special_list.school

internal class SchoolListErrorHandler(
    val request: SchoolSearchCallback
) : (String, Int) -> Unit {

    override fun invoke(message: String, code: Int) {
        // Because of this flag, NextPageProvider asks for the same page again; a stored page 3
        // gives 3, not 4.
        request.viewModel.lastPageFailed = true
        request.loadDataFail(message)
    }
}
