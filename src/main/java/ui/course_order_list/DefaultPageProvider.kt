/*
 * Supplies page number 1 as the default page to request.
 */
package ui.course_order_list

internal object DefaultPageProvider:()->Int {
    override fun invoke(): Int {
        return 1
    }

}
