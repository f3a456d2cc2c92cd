/*
 * Forwards a failed request's message to the configurer's failure callback and ignores the code.
 */
package ui.employment_search.company

internal class CompanyListErrorHandler(val owner: CompanyListRequestConfigurer) :
    (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        owner.loadDataFail(error)
    }
}
