/*
 * Requests the company list on each page change. The page argument is unused because the view
 * model rereads the page itself.
 */
package ui.employment_search.company

internal class PageObserver(private val fragment: CompanyFragment) :
        (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.companyViewModel.getCompanyListInfo(LoadDataSuccessFunction(fragment), LoadDataFailFunction(fragment))
    }
}
