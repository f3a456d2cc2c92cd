/*
 * Supplies 0 as the initial course type for the view model.
 */
package ui.course_list

internal object DefaultCourseTypeSupplier : () -> Int {
    override fun invoke(): Int = 0
}
