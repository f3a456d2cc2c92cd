/*
 * On request failure, reports the message and then runs refresh; the error code goes unused.
 */
package ui.course_order_list

internal class OnOrderListErrorCallback(private val parent: CourseOrderListQueryBuilder):(String,Int)->Unit {
    override fun invoke(p1: String, p2: Int) {
        onError(p1,p2)
    }

    private fun onError(errMsg: String, errorCode: Int) {
        parent.onError(errMsg)
        parent.onRefresh()
    }
}
