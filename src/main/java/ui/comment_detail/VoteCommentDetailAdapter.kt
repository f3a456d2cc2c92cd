/*
 * Renders each reply row for a list of CircleCommentList items. It shows the avatar, falling back
 * to a default image, a gender icon, the time, and the text. When the item names another user, the
 * text becomes a reply prefix plus that nickname, with the "@" and nickname coloured.
 */
package ui.comment_detail

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.CircleCommentList

import util.GlideUtils
import util.extended.formatStringColor

class VoteCommentDetailAdapter(dateList: List<CircleCommentList>?)
    : BaseQuickAdapter<CircleCommentList, BaseViewHolder>(R.layout.comment_detail_item,dateList) {

    private val mColor = Color.parseColor("#7798FF")

    override fun convert(helper: BaseViewHolder?, item: CircleCommentList?) {
        // The library may pass nulls, and a row with either missing is left unbound.
        if(null == helper || null == item) return
        // Registers rlComment for the adapter's child-click listener.
        helper.addOnClickListener(R.id.rlComment)
        if(item.avatar.isNullOrEmpty()) {
            helper.setImageResource(R.id.ivImage,R.drawable.default_head_img)
        } else {
            GlideUtils.loadImage(mContext, item.avatar, helper.getView(R.id.ivImage))
        }
        if(item.gender == 1) {
            helper.setImageResource(R.id.ivSex,R.drawable.view_boy)
            // With this library, setGone's flag means visible, so true shows the icon and false
            // hides it.
            helper.setGone(R.id.ivSex,true)
        } else if (item.gender == 2) {
            helper.setImageResource(R.id.ivSex,R.drawable.view_girl)
            helper.setGone(R.id.ivSex,true)
        } else {
            helper.setGone(R.id.ivSex,false)
        }
        if(item.otherNickname.isNullOrEmpty()) {
            helper.setText(R.id.tvComment,item.content ?: "")
        } else {
            val tvComment = helper.getView<TextView>(R.id.tvComment)
            val content = "回复@" + item.otherNickname + ":" + (item.content ?: "")
            // The prefix "回复@" is 3 characters, so len is the index just past the nickname. The
            // "@" sits at index 2, so for nickname "Ann" len is 6 and indices 2 to 5 hold "@Ann".
            val len = 3 + (item.otherNickname?.length ?: 0)
            (tvComment as TextView).text = formatStringColor(content,mColor,2,len)
        }
        helper.setText(R.id.tvTime,item.commentTime)
    }
}
