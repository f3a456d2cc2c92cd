/*
 * Supplies 1 so the first search asks for page one.
 */
package ui.course_list

internal object DefaultPageSupplier : () -> Int {
    override fun invoke(): Int = 1
}
