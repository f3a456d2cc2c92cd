/*
 * A function object that always returns true whenever it is invoked.
 */
package ui.new_study_center

object TrueSupplier : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }

}
