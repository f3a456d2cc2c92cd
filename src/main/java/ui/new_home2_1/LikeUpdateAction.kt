/*
 * Like/unlike callback that hides the loading indicator, flips the current article's like flag and
 * icon, and shows the like count returned by the server.
 */
package ui.new_home2_1

import android.widget.ImageView
import android.widget.TextView

import com.briteria.main.R

/**
 * 更新点赞状态
 */
internal class LikeUpdateAction(private val fragment: NewHomeFragment2_1) : (String) -> Unit {

    override fun invoke(likesNum: String) {
        fragment.closeLoading()
        // If mArticleFlowVo is null, null != 1 is true, so the selected icon is set, no field
        // changes, and the text shows "0". Otherwise, isLike 0 becomes 1 with the selected icon,
        // and 1 becomes 0.
        if (fragment.mArticleFlowVo?.isLike != 1) {
            fragment.mArticleFlowVo?.isLike = 1
            fragment.view!!.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.view_like_selected)
        } else {
            fragment.mArticleFlowVo?.isLike = 0
            fragment.view!!.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.view_like_nomal)
        }
        fragment.mArticleFlowVo?.likesNum = likesNum
        // Shows the stored count, e.g. "12", read back from the article.
        fragment.view!!.findViewById<TextView>(R.id.tvLike).text = "${fragment.mArticleFlowVo?.likesNum ?: 0}"
    }
}
