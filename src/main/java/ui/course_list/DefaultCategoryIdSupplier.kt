/*
 * Supplies 0 as the initial category id for the view model.
 */
package ui.course_list

internal object DefaultCategoryIdSupplier : () -> Int {
    override fun invoke(): Int = 0
}
