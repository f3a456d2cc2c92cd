/*
 * Binds each comment to circle_comment_item: author name, avatar, gender badge, like state and
 * count, text, time and a block of inline replies. Clicks on tvComment, ivLike and tvLike go to an
 * OnItemChildClickListener such as CommentChildClickListener. Reply rows get their own listeners
 * in createView, and a see-all row calls seeAllReplayFun, which the owner must assign for that row
 * to do anything.
 */
package ui.single_vote

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CircleCommentList
import util.GlideUtils
import util.extended.formatStringColor
import util.extended.setOnClick

class VoteCommentAdapter(
    context: Context,
    dateList: MutableList<CircleCommentList>?,
) : BaseQuickAdapter<CircleCommentList, BaseViewHolder>(R.layout.circle_comment_item, dateList) {

    private val mColor = Color.parseColor("#7798FF")
    var replayFun: ((commentId: Int) -> Unit)? = null
    var seeAllReplayFun: ((commentObject: CircleCommentList) -> Unit)? = null

    /**
     * {@inheritDoc}
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: CircleCommentList?) {
        if (helper == null || item == null) return
        // Registering these ids is what lets the adapter's OnItemChildClickListener receive their
        // clicks.
        helper.addOnClickListener(R.id.tvComment, R.id.ivLike, R.id.tvLike)

        helper.setText(R.id.tvName, item.nickname ?: "")
        item.avatar.apply {
            // A null or empty avatar shows the default head image instead of loading through
            // Glide.
            if (isNullOrEmpty()) {
                helper.setImageResource(R.id.ivImage, R.drawable.default_head_img)
            } else {
                GlideUtils.loadImage(mContext, this, helper.getView(R.id.ivImage))
            }
        }

        // setGone(id, true) shows the view. Genders 1 and 2 show a badge, and any other value,
        // including null, hides it.
        when (item.gender) {
            1 -> {
                helper.setImageResource(R.id.ivSex, R.drawable.view_boy)
                helper.setGone(R.id.ivSex, true)
            }
            2 -> {
                helper.setImageResource(R.id.ivSex, R.drawable.view_girl)
                helper.setGone(R.id.ivSex, true)
            }
            else -> {
                helper.setGone(R.id.ivSex, false)
            }
        }

        // Only isLike == 1 counts as liked; null or any other value shows the normal icon.
        if (item.isLike == 1) {
            helper.setImageResource(R.id.ivLike, R.drawable.view_like_selected)
        } else {
            helper.setImageResource(R.id.ivLike, R.drawable.view_like_nomal)
        }
        helper.setText(R.id.tvLike, item?.likesNum?.toString() ?: "0")
        helper.setText(R.id.tvComment, item.content ?: "")
        helper.setText(R.id.tvTime, item.commentTime)

        val llComment = helper.getView<LinearLayout>(R.id.llComment)
        // The count comes from the server total, not from how many records arrived, so it drives
        // both the branch below and the see-all label.
        val size = item?.voteCommentVoList?.total ?:0
        // Rows are recycled, so old reply views must be cleared before new ones are added, or they
        // would pile up.
        llComment.removeAllViews()
        if (size < 1) {
            helper.setGone(R.id.llComment, false)
        } else if (size <= 3) {
            helper.setGone(R.id.llComment, true)
            item.voteCommentVoList?.records?.forEach { replay ->
                createView(replay.nickname, replay.otherNickname, replay.content ?: "", size, replay.commentId, true, llComment, item)
            }
        } else {
            helper.setGone(R.id.llComment, true)
            item.voteCommentVoList?.records?.forEachIndexed { index, replay ->
                if (index in 0..2) {
                    createView(replay.nickname, replay.otherNickname, replay.content ?: "", size, replay.commentId, true, llComment, item)
                }
            }
            createView("", "", "", size, item.commentId, false, llComment, item)
        }
    }

    /**
     * Inflates one circle_child_comment_item row into llComment. When isRichText is false the row
     * is a see-all link; otherwise it is a reply line with its own click listener.
     */
    private fun createView(
        name: String?,
        replayName: String?,
        replayContent: String,
        totalNum: Int,
        commentId: Int?,
        isRichText: Boolean,
        llComment: LinearLayout,
        commentObject: CircleCommentList,
    ) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val childCommentView =
            LayoutInflater.from(mContext).inflate(R.layout.circle_child_comment_item, null)
        childCommentView.layoutParams = lp
        val tvChildComment = childCommentView.findViewById<TextView>(R.id.tvChildComment)

        if (!isRichText) {
            tvChildComment.text = "查看全部${totalNum}条回复>"
            tvChildComment.setOnClick(SeeAllReplayClickListener(this, commentObject))
        } else {
            // With no distinct reply target the line is name:content, and only the name range is
            // passed for colouring.
            if (replayName.isNullOrEmpty() || replayName == name) {
                tvChildComment.text = formatStringColor(
                    "${name}:${replayContent}",
                    mColor,
                    0, name?.length ?: 0
                )
            } else {
                val text = formatStringColor(
                    "${name}回复${replayName}:${replayContent}",
                    mColor,
                    0, name?.length ?: 0
                )
                // A second pass adds a range that starts after the name and the two-character 回复.
                // For name Al and replayName Bob it covers indices 4 to 7, exactly the reply
                // target.
                tvChildComment.text = formatStringColor(text,
                    mColor,
                    (name?.length ?: 0) + 2,
                    (name?.length ?: 0) + 2 + replayName.length
                )
            }
            tvChildComment.setOnClick(ReplyClickListener(this, commentId))
        }
        llComment.addView(childCommentView)
    }
}
