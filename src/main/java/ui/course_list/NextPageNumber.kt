/*
 * Computes the next page from pageLiveData; a null value counts as 0, giving page 1.
 */
package ui.course_list

/**
 * 下一页页码：当前页码 +1，当前页码为空时按 0 计。
 */
internal class NextPageNumber(private val viewModel: CourseListViewModel) : (() -> Int) {
    override fun invoke(): Int {
        val pageNumber = viewModel.pageLiveData.value ?: 0
        return pageNumber + 1
    }
}
