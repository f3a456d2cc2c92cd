/*
 * Computes the next page as the current page plus one. An unset page counts as 0, which gives 1.
 */
package ui.course_collect

class NextPageProvider(
    private val viewModel: CourseCollectViewModel
) : () -> Int {

    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
