/*
 * Searches the fragment's keyword on every page change, with callbacks that set the load-more
 * state; an empty keyword searches nothing.
 */
package ui.home_search.course

internal class PageChangeObserver(private val fragment: CourseFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        if (fragment.keyWord.isNotEmpty()) {
            fragment.courseViewModel.search(
                fragment.keyWord,
                loadDataSuccess = LoadSuccessRef(fragment),
                loadDataFail = LoadFailRef(fragment)
            )
        }
    }
}
