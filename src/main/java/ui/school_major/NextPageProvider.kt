/*
 * Returns the view model's current page plus one, so a null page gives 1 and page 3 gives 4.
 */
package ui.school_major

// 专业列表情况下一页页码
internal class NextPageProvider(private val viewModel: SchoolMajorViewModel) : () -> Int {
    override fun invoke(): Int = (viewModel.pageLiveData.value?:0) + 1
}
