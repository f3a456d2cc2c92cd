/*
 * Callback object that ends the fragment's refresh through refreshComplete.
 */
package ui.employment

internal class RefreshCompleteReference2(val fragment: EmploymentFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshComplete()
    }
}
