/*
 * Reports a failed list request's message through onError and then calls onFinish, and the code
 * goes no further.
 */
package ui.course_collect

class CollectListFailHandler(
    private val parent: CollectListRequest
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onFailure(error, code)
    }

    private fun onFailure(error: String, code: Int) {
        parent.onError(error)
        // onFinish runs on failure as well as after a successful update.
        parent.onFinish()
    }
}
