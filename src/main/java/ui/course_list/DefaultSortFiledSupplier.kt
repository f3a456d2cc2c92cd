/*
 * Supplies 0 as the initial sort value for the view model.
 */
package ui.course_list

internal object DefaultSortFiledSupplier : () -> Int {
    override fun invoke(): Int = 0
}
