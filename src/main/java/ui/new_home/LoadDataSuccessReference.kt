/*
 * Forwards the success flag of a page load unchanged to the fragment's loadDataSuccess.
 */
package ui.new_home

internal class LoadDataSuccessReference(private val fragment: NewHomeFragment) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) = onLoadDataSuccess(success)

    private fun onLoadDataSuccess(success: Boolean) {
        fragment.loadDataSuccess(success)
    }
}
