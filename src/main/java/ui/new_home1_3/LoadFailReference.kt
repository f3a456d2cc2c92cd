/*
 * Passes a load-failure message straight on to the fragment's loadDataFail, so it can serve as a
 * failure callback.
 */
package ui.new_home1_3

internal class LoadFailReference(
    private val fragment: NewHomeFragment1_3
) : (String) -> Unit {
    override fun invoke(p1: String) {
        dispatchLoadFail(p1)
    }

    private fun dispatchLoadFail(message: String) {
        fragment.loadDataFail(message)
    }
}
