/*
 * Computes the next page from the view model's current page. A null page counts as 0, so it yields
 * 1.
 */
package ui.circle_comment_detail

internal class NextPageSupplier constructor(private val viewModel: CircleCommentDetailViewModel) : Function0<Int> {
    override fun invoke(): Int = (viewModel.pageLiveData.value ?: 0) + 1
}
