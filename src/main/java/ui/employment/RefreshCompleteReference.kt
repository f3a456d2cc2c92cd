/*
 * Callback object that calls the fragment's refreshComplete when invoked.
 */
package ui.employment

internal class RefreshCompleteReference(val fragment: EmploymentFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshComplete()
    }
}
