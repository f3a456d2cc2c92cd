/*
 * Wraps one fixed sort value as a supplier that setValue can take.
 */
package ui.course_list

internal class SortFiledSupplier(private val value : Int) : () -> Int{

    override fun invoke(): Int = value
}
