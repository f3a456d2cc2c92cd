/*
 * Created per like request with its target and row. It closes the loading dialog and applies the
 * returned count to either the article header or one comment.
 */
package ui.circle_detail

import android.widget.TextView

import com.briteria.main.R

/** Applies a successful like request to the article header or to the comment at [position]. */
internal class LikeResultHandler(
        private val activity: CircleDetailActivity,
        private val articleLike: Boolean,
        private val position: Int
) : (String) -> Unit {
    override fun invoke(likesNum: String) = updateLikesNum(likesNum)

    fun updateLikesNum(likesNum: String) {
        activity.closeLoading()
        if (articleLike) {
            // The like flag is flipped rather than read from the response.
            activity.mIsLike = !activity.mIsLike
            activity.findViewById<TextView>(R.id.tvLike).text = likesNum
            activity.mLikeNum = likesNum
            activity.dealLike()
        } else {
            // Edits the comment in the view model's live list in place. An isLike of 1 becomes 0,
            // and any other value, such as 0 or 2, becomes 1.
            activity.mViewModel.dataLiveData.value?.get(position)?.let { comment ->
                if (comment.isLike == 1) {
                    comment.isLike = 0
                } else {
                    comment.isLike = 1
                }
                comment.likesNum = likesNum
            }
            // This runs even when the live list is null, which redraws that row unchanged.
            activity.adapter?.notifyItemChanged(position)
        }
    }
}
