/*
 * Provides a function object that takes no arguments and always returns 1.
 */
package ui.circle_detail

internal object ReturnOneFunction : () -> Int {

    override fun invoke(): Int {
        return 1
    }

}
