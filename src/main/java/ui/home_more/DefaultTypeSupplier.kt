/*
 * Supplies the constant 1 to any caller that needs a zero-argument Int source.
 */
package ui.home_more

object DefaultTypeSupplier : () -> Int {
    override fun invoke(): Int {
        return 1
    }

}
