/*
 * Forwards a search error message to the fragment's failure handling.
 */
package ui.home_search.course

internal class LoadFailRef(private val fragment: CourseFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        fragment.loadDataFail(error)
    }
}
