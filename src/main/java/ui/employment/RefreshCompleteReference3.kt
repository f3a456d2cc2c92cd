/*
 * Callback object that calls refreshComplete on the held fragment.
 */
package ui.employment

internal class RefreshCompleteReference3(val fragment: EmploymentFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshComplete()
    }
}
