/*
 * Function object that always returns false when invoked as a Boolean supplier.
 */
package ui.new_study_center

class FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
