/*
 * Forwards a load's Boolean completion result to the fragment's loadDataSuccess.
 */
package ui.employment_search.job

class LoadDataSuccessReference(
    private val fragment: JobFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        onLoadDataSuccess(result)
    }

    private fun onLoadDataSuccess(result: Boolean) {
        fragment.loadDataSuccess(result)
    }
}
