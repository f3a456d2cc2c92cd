/*
 * Forwards a page-load request from the company fragment to its view model, handing over the
 * fragment's three result handlers as callbacks.
 */
package ui.employment_collect.company

/**
 * 加载列表数据的方法引用
 */
class CompanyListLoader(
    private val fragment: CompanyFragment
) : Function1<Int, Unit> {
    /**
     * The page argument is not passed on; the view model receives only the three callbacks.
     */
    override fun invoke(page: Int) {
        fragment.mViewModel.getCompanyList(
            LoadSuccessReference(fragment),
            LoadFailReference(fragment),
            RefreshCompleteReference(fragment)
        )
    }
}
