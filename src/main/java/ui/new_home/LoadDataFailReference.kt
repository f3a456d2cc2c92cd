/*
 * Forwards a load-failure message unchanged to the fragment's loadDataFail.
 */
package ui.new_home

internal class LoadDataFailReference(private val fragment: NewHomeFragment) :
    (String) -> Unit {
    override fun invoke(it: String) = onLoadDataFail(it)

    private fun onLoadDataFail(error: String) {
        fragment.loadDataFail(error)
    }
}
