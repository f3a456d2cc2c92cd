/*
 * Provider that returns 0 on each call, whatever the state.
 */
package ui.schoole_special_list.school

internal object ZeroIntProvider : () -> Int {
    override fun invoke(): Int {
        return 0
    }
}
