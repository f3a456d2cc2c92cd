/*
 * Wraps one fixed Int, given at construction, as a no-argument provider.
 */
package ui.schoole_special_list.school

internal class CapturedIntProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
