/*
 * Supplies the constructor's integer unchanged on every invocation, as a no-argument function.
 */
package ui.school_list

class CapturedIntValueProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
