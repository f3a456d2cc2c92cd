/*
 * Merges one page of a company-list response into the list and reports whether all results have
 * now arrived.
 */
package ui.employment_search.company

import model.CompanyListResp
import model.EmploymentCompanyList

internal class CompanyListAppender(
    val owner: CompanyListResponseHandler,
    val resp: CompanyListResp?
) : (MutableList<EmploymentCompanyList>) -> Unit {
    override fun invoke(list: MutableList<EmploymentCompanyList>) {
        // Page one replaces the earlier results instead of adding to them.
        if (owner.owner.page == 1) {
            list.clear()
        }
        list.addAll(resp?.data ?: ArrayList<EmploymentCompanyList>())
        //基于已经请求到的数据进行判断
        val isComplete = owner.owner.viewModel.contentLivaData.value?.size == resp?.total
        owner.owner.loadDataSuccess(isComplete)
    }
}
