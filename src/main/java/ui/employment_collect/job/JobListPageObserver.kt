/*
 * On each page-number change, asks the view model to load the job list, with success, failure and
 * refresh-complete callbacks bound to the fragment.
 */
package ui.employment_collect.job

// 列表页码变化
internal class JobListPageObserver(private val fragment: JobFragment) : Function1<Int, Unit> {
    override fun invoke(page: Int) = loadPage(page)

    private fun loadPage(page: Int) {
        fragment.mViewModel.getJobList(
            LoadDataSuccessReference(fragment)::invoke,
            LoadDataFailReference(fragment)::invoke,
            RefreshCompleteRef(fragment)
        )
    }
}
