/*
 * Returns 1, the page number for which list content is cleared.
 */
package ui.course_order_list

internal object FirstPageProvider:()-> Int {

    override fun invoke(): Int {
        return 1
    }
}
