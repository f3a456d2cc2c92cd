/*
 * Supplier that always returns the Int it was built with.
 */
package ui.resume_list

class IntValueSupplier(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
