/*
 * Computes the next page number: current page plus one, or 1 when unset.
 */
package ui.vote_comment_detail

class NextPageCalculator(private val viewModel: VoteCommentDetailViewModel) : () -> Int {
    override fun invoke(): Int {
        return ((viewModel.pageLiveData.value) ?: 0) + 1
    }
}
