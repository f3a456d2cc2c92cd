/*
 * On a page change, asks the view model to load online courses. The page argument goes unused,
 * because getIndexOnlineCourse reads pageLiveData itself.
 */
package ui.new_home

internal class PageChangeObserver(private val fragment: NewHomeFragment) :
    (Int) -> Unit {
    override fun invoke(it: Int) = onPageChanged(it)

    private fun onPageChanged(page: Int) {
        fragment.mViewModel.getIndexOnlineCourse(
            LoadDataSuccessReference(fragment),
            LoadDataFailReference(fragment)
        )
    }
}
