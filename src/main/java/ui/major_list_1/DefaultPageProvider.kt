/*
 * Returns the constant 1 on every call, as a no-argument function.
 */
package ui.major_list_1

object DefaultPageProvider : Function0<Int> {

    override fun invoke(): Int {
        return 1
    }
}
