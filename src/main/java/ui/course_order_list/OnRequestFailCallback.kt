/*
 * Passes only the failure message to the configurator's error handler; the error code is ignored.
 */
package ui.course_order_list

internal class OnRequestFailCallback(val parent: CourseOrderListRequestConfigurator):(String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        onFail(p1, p2)
    }


    private fun onFail(errMsg: String, errorCode: Int) {
        parent.onError(errMsg)
    }

}
