/*
 * On each page-number change, fetches the company's job postings and reports back through the
 * activity's loadDataSuccess and loadDataFail.
 */
package ui.company_detail

internal class PageChangeObserver(private val activity: CompanyDetailActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        this.onPageChanged(p1)
    }

    private  fun onPageChanged(it: Int) {
        activity.mViewModel.getPostListInfo(activity.corpId, activity::loadDataSuccess, activity::loadDataFail)
    }

}
