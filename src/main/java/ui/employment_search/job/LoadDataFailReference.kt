/*
 * Forwards a failure message from a data load to the fragment's loadDataFail.
 */
package ui.employment_search.job

class LoadDataFailReference(
    private val fragment: JobFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        onLoadDataFail(message)
    }

    private fun onLoadDataFail(message: String) {
        fragment.loadDataFail(message)
    }
}
