/*
 * Returns the constant 0 on every call and holds no state.
 */
package ui.major_list_1

object ZeroIntProvider : Function0<Int> {

    override fun invoke(): Int {
        return 0
    }
}
