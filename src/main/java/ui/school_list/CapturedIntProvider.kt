/*
 * Function object that always returns the integer fixed at construction.
 */
package ui.school_list

class CapturedIntProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
