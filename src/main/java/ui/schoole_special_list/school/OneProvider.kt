/*
 * Provider that returns 1 on each call, whatever the state.
 */
package ui.schoole_special_list.school

internal object OneProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
