/*
 * Callback object that forwards each invocation to the fragment's refreshComplete.
 */
package ui.employment

internal class RefreshCompleteReference4(val fragment: EmploymentFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshComplete()
    }
}
