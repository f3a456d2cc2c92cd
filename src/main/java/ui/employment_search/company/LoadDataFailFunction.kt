/*
 * Forwards a failed page request's message to CompanyFragment.loadDataFail.
 */
package ui.employment_search.company

internal class LoadDataFailFunction(private val fragment: CompanyFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.loadDataFail(p1)
    }
}
