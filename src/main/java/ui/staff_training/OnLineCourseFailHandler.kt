/*
 * Course list failure callback: reports the error message and then calls onFinish, the same final
 * step the success path runs; the code is ignored.
 */
package ui.staff_training

class OnLineCourseFailHandler(
    private val parent: OnLineCourseRequestConfigurer
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onCourseListFail(error, code)
    }

    private fun onCourseListFail(error: String, code: Int) {
        parent.onError(error)
        parent.onFinish()
    }
}
