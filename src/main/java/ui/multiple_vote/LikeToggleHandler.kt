/*
 * Like callback bound to one list position: it hides loading, flips that item's isLike between 1
 * and 0, stores the passed likesNum string, and redraws only that row.
 */
package ui.multiple_vote

class LikeToggleHandler(private val activity: MultipleVoteActivity, private val position: Int) : (String) -> Unit {
    override fun invoke(likesNum: String) {
        activity.run {
            closeLoading()
            mViewModel.run {
                val temp = dataLiveData.value?.get(position)
                if (temp?.isLike == 1) {
                    temp.isLike = 0
                } else {
                    temp?.isLike = 1
                }
                temp?.likesNum = likesNum
            }
            adapter?.notifyItemChanged(position)
        }
    }
}
