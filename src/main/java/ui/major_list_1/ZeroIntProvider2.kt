/*
 * Returns 0 on every call, like ZeroIntProvider.
 */
package ui.major_list_1

object ZeroIntProvider2 : Function0<Int> {

    override fun invoke(): Int {
        return 0
    }
}
