/*
 * Singleton no-argument function whose result is always 0.
 */
package ui.school_list

object ZeroIntProvider : () -> Int {
    override fun invoke(): Int = 0
}
