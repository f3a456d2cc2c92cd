package ui.single_vote

internal class LikeToggleHandler(
    private val activity: SingleVoteActivity,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(likesNum: String) {
        activity.closeLoading()
        val mList = activity.mViewModel.dataLiveData.value
        // A null list leaves temp null, yet row position is still refreshed; out-of-range position
        // throws.
        val temp = mList?.get(position)
        // Flip the like state of the comment and show the new count
        if (temp?.isLike == 1) {
            temp?.isLike = 0
        } else {
            temp?.isLike = 1
        }
        temp?.likesNum = likesNum
        activity.adapter?.notifyItemChanged(position)
    }
}
