/*
 * Binds each meet to a row. The title and start time fall back to empty text, and the cover loads
 * with rounded corners. rlMeet is registered so that taps reach the activity's child-click
 * listener.
 */
package ui.meet_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.MeetDetail
import util.GlideUtils

class MeetListAdapter(data: MutableList<MeetDetail>) :
  BaseQuickAdapter<MeetDetail, BaseViewHolder>(R.layout.meet_list_item, data) {

  override fun convert(helper: BaseViewHolder?, item: MeetDetail?) {
    helper?.let { instance ->
      item?.let {
        instance.addOnClickListener(R.id.rlMeet)
        instance.setText(R.id.tvTitle, it.meetTitle ?: "")
        instance.setText(R.id.tvTime, "直播时间：${it.startTimeFormat ?: ""}")
        val imageUrl = it.meetCover
        GlideUtils.loadRadiusImage(mContext, imageUrl, instance.getView(R.id.ivImage))
      }
    }
  }
}
