/*
 * Binds each CircleCommentList to a comment row showing name, avatar, gender icon, like state and
 * count, text and time, plus nested reply rows inside llComment. createView inflates each reply
 * row, colours names through formatStringColor and sends taps to replayFun with a comment id. When
 * the total passes three, a last row shows the count and hands the whole comment to
 * seeAllReplayFun. Both callbacks are nullable, so taps do nothing until the host assigns them.
 */
package ui.circle_detail

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.CircleCommentList

import util.GlideUtils
import util.extended.formatStringColor
import util.extended.setOnClick

class CircleCommentAdapter(dateList: List<CircleCommentList>?) : BaseQuickAdapter<CircleCommentList, BaseViewHolder>(R.layout.circle_comment_item, dateList) {

    /**
     * Called with the reply's commentId, or 0 when that id is null.
     */
    var replayFun: ((commentId: Int) -> Unit)? = null
    var seeAllReplayFun: ((CircleCommentList) -> Unit)? = null
    /**
     * Parsed once and reused as the highlight colour for every name span.
     */
    private val mColor = Color.parseColor("#7798FF")
    /**
     * BaseQuickAdapter calls this on each bind; a null holder or item leaves the row untouched.
     */
    override fun convert(helper: BaseViewHolder?, item: CircleCommentList?) {
        helper?.run {
            item?.let {circle ->
                addOnClickListener(R.id.tvComment, R.id.ivLike, R.id.tvLike)
            //评论头像及姓名
            setText(R.id.tvName, circle.nickname ?: "")
            if (circle.avatar.isNullOrEmpty())  setImageResource(R.id.ivImage, R.drawable.default_head_img)
            else GlideUtils.loadImage(mContext, circle.avatar, this.getView(R.id.ivImage))
                //性别
                when {
                    circle.gender == 1 -> {
                        this.setImageResource(R.id.ivSex, R.drawable.view_boy)
                        // In BaseViewHolder, setGone with true shows the view and with false sets
                        // it to GONE.
                        setGone(R.id.ivSex, true)
                    }
                    circle.gender == 2 -> {
                        this.setImageResource(R.id.ivSex, R.drawable.view_girl)
                        setGone(R.id.ivSex, true)
                    }
                    else -> {
                        setGone(R.id.ivSex, false)
                    }
                    }
            //点赞，
            if (circle.isLike == 1) {
                this.setImageResource(R.id.ivLike, R.drawable.view_like_selected)
                } else {
                this.setImageResource(R.id.ivLike, R.drawable.view_like_nomal)
                }
                setText(R.id.tvLike, (circle.likesNum ?: 0).toString())
                //评论内容
                setText(R.id.tvComment, circle.content ?: "")
                //评论时间
                setText(R.id.tvTime, circle.commentTime)
                //回复列表
                var llComment = getView<LinearLayout>(R.id.llComment)
                // The branch depends on the server-side total, not on how many records were
                // actually delivered.
                val totalNum = circle.articleCommentVoList?.total ?: 0
                // Holders are recycled, so without this the reply rows of an earlier item would
                // pile up under the new one.
                llComment.removeAllViews()
                when {
                    totalNum < 1 -> {
                        setGone(R.id.llComment, false)
                    }
                    // Every delivered record is rendered here, even if the list holds more than
                    // the total.
                    totalNum <= 3 -> {
                        //只显示回复列表，无查看更多回复
                        setGone(R.id.llComment, true)
                        circle.articleCommentVoList?.records?.forEachIndexed { p, replay ->
                            val name = replay.nickname
                            val replayName = replay.otherNickname
                            val content = replay.content ?: ""
                            createView(name, replayName, content,totalNum, replay.commentId, true, llComment, circle)
                        }

                    }
                    // Only indices 0 to 2 are rendered, then one summary row follows.
                    totalNum > 3 -> {
                        //显示回复列表，并显示查看更多回复
                        setGone(R.id.llComment, true)
                        circle.articleCommentVoList?.records?.forEachIndexed { p, replay ->
                            if (p in 0..2) {
                                val name = replay.nickname
                                val replayName = replay.otherNickname
                                val content = replay.content ?: ""
                                createView(name, replayName, content,totalNum, replay.commentId, true, llComment, circle)
                            }
                        }
                        // Empty names with isRichText false produce the "see all" row, whose tap
                        // carries the parent comment.
                        createView("", "", "", totalNum, circle.commentId, false, llComment, circle)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 创建评论View
     */
    private fun createView(name: String?, replayName: String?, replayContent: String?, totalNum: Int, commentId: Int?, isRichText: Boolean, llComment: LinearLayout, commentObject: CircleCommentList) {
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Inflating with a null parent drops the root's XML layout params, which is why lp is
        // assigned on the next line.
        val view = LayoutInflater.from(mContext).inflate(R.layout.circle_child_comment_item, null)
        view.layoutParams = lp
        val tvChildComment = view.findViewById<TextView>(R.id.tvChildComment)
        if (isRichText) {
            // A reply to oneself is shown like a plain comment, with only the author's name
            // coloured.
            if (replayName.isNullOrEmpty() || replayName == name) {
                //无回复对象,或回复自己
                val content = "${name ?: ""}:${replayContent ?: ""}"
                tvChildComment.text = formatStringColor(content, mColor, 0, name?.length
                        ?: 0)
            } else {
                val content = "${name
                        ?: ""}回复$replayName:${replayContent ?: ""}"
                var spannableStr = formatStringColor(content, mColor, 0, name?.length
                        ?: 0)
                // The offset +2 skips the two-character "回复". For example, name "Ann" and target
                // "Bo" give "Ann回复Bo:hi", so ranges 0–3 and 5–7 colour both names.
                tvChildComment.text = formatStringColor(spannableStr, mColor, (name?.length
                        ?: 0) + 2, (name?.length ?: 0) + 2 + replayName.length)
            }
            tvChildComment.setOnClick {
                replayFun?.invoke(commentId ?: 0)
            }
        } else {
            // Shows the total count, for example "查看全部5条回复>".
            tvChildComment.text = "查看全部${totalNum}条回复>"
            tvChildComment.setOnClick {
                seeAllReplayFun?.invoke(commentObject)
            }
        }

        llComment?.addView(view)
    }
}
