/*
 * Binds each CircleCommentList to a comment_detail_item row: name, avatar, gender icon, comment
 * text and time. When the comment replies to another user, the text is prefixed with a reply
 * marker and "@" plus that user's nickname, and that span is coloured. Clicks on rlComment are
 * registered as child clicks, so the host handles them through the adapter's child-click listener.
 */
package ui.circle_comment_detail

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.CircleCommentList

import util.GlideUtils
import util.extended.formatStringColor

class CircleCommentDetailAdapter(dateList: MutableList<CircleCommentList>?) : BaseQuickAdapter<CircleCommentList, BaseViewHolder>(R.layout.comment_detail_item, dateList) {

    private val mColor = Color.parseColor("#7798FF")

    /**
     * Both the holder and the item may be null; either being null leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: CircleCommentList?) {
        helper?.apply {
            item?.let {
                addOnClickListener(R.id.rlComment)
                setText(R.id.tvName, it.nickname ?: "")
                // A null or empty avatar falls back to the bundled default head image instead of
                // calling Glide.
                if (it.avatar.isNullOrEmpty()) {
                    setImageResource(R.id.ivImage, R.drawable.default_head_img)
                } else {
                    GlideUtils.loadImage(mContext, it.avatar, getView(R.id.ivImage))
                }
                // Gender 1 shows the boy icon and 2 the girl icon. Any other value hides ivSex,
                // because a second argument of true makes the view VISIBLE and false makes it
                // GONE.
                when (it.gender) {
                    //1男
                    1 -> {
                        setImageResource(R.id.ivSex, R.drawable.view_boy)
                        setGone(R.id.ivSex, true)
                    }
                    //2女
                    2 -> {
                        setImageResource(R.id.ivSex, R.drawable.view_girl)
                        setGone(R.id.ivSex, true)
                    }
                    else -> {
                        setGone(R.id.ivSex, false)
                    }
                }
                if (it.otherNickname.isNullOrEmpty()) {
                    setText(R.id.tvComment, "${it.content ?: ""}")
                } else {
                    // The offsets 2 and 3 + nickname length bracket "@" plus the nickname. For
                    // "Tom" they are 2 and 6, which is exactly "@Tom". Null content is shown as
                    // empty.
                    getView<TextView>(R.id.tvComment).text =
                        String.format("回复@%s:%s", it.otherNickname, it.content ?: "")
                            .formatStringColor(mColor, 2, 3 + (it.otherNickname?.length ?: 0))
                }
                setText(R.id.tvTime, it.commentTime)
            }
        }
    }

}
