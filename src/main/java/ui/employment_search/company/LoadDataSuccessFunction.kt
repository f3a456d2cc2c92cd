/*
 * Forwards the request's completion flag to CompanyFragment.loadDataSuccess.
 */
package ui.employment_search.company

internal class LoadDataSuccessFunction(private val fragment: CompanyFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.loadDataSuccess(p1)
    }
}
