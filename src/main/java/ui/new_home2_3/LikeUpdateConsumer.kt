/*
 * Toggles the current article's like state after the server replies, then updates the like icon
 * and the like count from the returned text.
 */
package ui.new_home2_3

import android.widget.ImageView
import android.widget.TextView
import com.briteria.main.R

class LikeUpdateConsumer(private val fragment: NewHomeFragment2_3) : (String) -> Unit {

    override fun invoke(msg: String) {
        fragment.closeLoading()
        // Any value other than 1, including a null article, takes the else branch; for example,
        // isLike 1 becomes 0 and shows the normal icon.
        if (fragment.mArticleFlowVo?.isLike == 1) {
            fragment.mArticleFlowVo?.isLike = 0
            fragment.view!!.findViewById<ImageView>(R.id.ivLike)
                .setImageResource(R.drawable.view_like_nomal)
        } else {
            fragment.mArticleFlowVo?.isLike = 1
            fragment.view!!.findViewById<ImageView>(R.id.ivLike)
                .setImageResource(R.drawable.view_like_selected)
        }
        // msg becomes the new count; for example, "12" shows as 12, and with no article the label
        // falls back to 0.
        fragment.mArticleFlowVo?.likesNum = msg
        fragment.view!!.findViewById<TextView>(R.id.tvLike).text =
            (fragment.mArticleFlowVo?.likesNum ?: 0).toString()
    }
}
