package ui.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.MessageInfo
import util.DateUtil

/**
 * 消息列表Adapter
 */
class MessageListAdapter(data: List<MessageInfo.DataInfo>) :
    BaseQuickAdapter<MessageInfo.DataInfo, BaseViewHolder>(R.layout.message_list_item, data) {

    override fun convert(helper: BaseViewHolder?, item: MessageInfo.DataInfo?) {
        helper?.let { holder ->
            item?.let {
                // A null subject shows as empty text rather than keeping an old value.
                holder.setText(R.id.tvTitle, item.subject ?: "")
                // tvTime is set only when dateline is present.
                item.dateline?.let { dateline ->
                    holder.setText(R.id.tvTime, DateUtil.timeToWholeDate(dateline))
                }
                // Types 1 and 2 get their own icons. Any other value, null included, gets the
                // generic icon.
                when (item.type) {
                    1 -> {
                        holder.setImageResource(
                            R.id.ivIcon,
                            R.drawable.icon_system_msg
                        )
                    }
                    2 -> {
                        holder.setImageResource(
                            R.id.ivIcon,
                            R.drawable.icon_activity_msg
                        )
                    }
                    else -> {
                        holder.setImageResource(
                            R.id.ivIcon,
                            R.drawable.icon_qita_msg
                        )
                    }
                }
                // The unread dot is hidden when viewId is set or the item is marked read.
                if (item.viewId != null || item.isReaded) {
                    holder.setVisible(R.id.point, false)
                } else {
                    holder.setVisible(R.id.point, true)
                }

            }
        }
    }
}
