/*
 * Provider that returns 0 on each call, whatever the state.
 */
package ui.schoole_special_list.school

internal object ZeroCountProvider : () -> Int {
    override fun invoke(): Int {
        return 0
    }
}
