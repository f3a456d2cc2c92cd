/*
 * Supplies 0 as the initial course price for the view model.
 */
package ui.course_list

internal object DefaultCoursePriceSupplier : () -> Int {
    override fun invoke(): Int = 0
}
