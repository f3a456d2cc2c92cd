/*
 * Function object returning the integer given at construction on every call.
 */
package ui.study_plan

internal class ConstantIntSupplier(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
