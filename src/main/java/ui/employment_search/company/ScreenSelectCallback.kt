/*
 * Given to CompanySearchPop, it passes the chosen scale and finance codes to the view model, using
 * 0 where nothing is chosen. The view model then refreshes the list.
 */
package ui.employment_search.company

import model.JobOptionDetail

internal class ScreenSelectCallback(private val fragment: CompanyFragment) : (JobOptionDetail?, JobOptionDetail?) -> Unit {
    override fun invoke(selectedScale: JobOptionDetail?, selectedFinance: JobOptionDetail?) {
        fragment.companyViewModel.refreshScreenData(selectedScale?.code ?: 0, selectedFinance?.code ?: 0)
    }
}
