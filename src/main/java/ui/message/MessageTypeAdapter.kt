package ui.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.MessageInfo

/**
 * 消息类型adapter
 */
class MessageTypeAdapter(data: List<MessageInfo.TypeInfo>) :
    BaseQuickAdapter<MessageInfo.TypeInfo, BaseViewHolder>(R.layout.message_type_item, data) {

    override fun convert(helper: BaseViewHolder?, item: MessageInfo.TypeInfo?) {
        helper?.let { h ->
            item?.let { i ->
                h.addOnClickListener(R.id.rlType)
                h.setText(R.id.tvText, item.name ?: "")
                // A missing count is treated as 0, which hides the badge.
                val num = item.num ?: 0
                if (num <= 0) {
                    h.setVisible(R.id.tvCount, false)
                } else {
                    // The badge caps at 99; for example, 150 shows "99+".
                    if (num in 1..99) {
                        h.setText(R.id.tvCount, num.toString())
                        h.setVisible(R.id.tvCount, true)
                    } else {
                        h.setText(R.id.tvCount, "99+")
                        h.setVisible(R.id.tvCount, true)
                    }
                }
                // Both branches set the underline and the color, so a reused row never keeps the
                // previous row's selection look.
                if (item.isSelected) {
                    h.setVisible(R.id.line, true)
                    h.setTextColor(
                        R.id.tvText,
                        mContext.resources.getColor(R.color.main_color)
                    )
                } else {
                    h.setVisible(R.id.line, false)
                    h.setTextColor(
                        R.id.tvText,
                        mContext.resources.getColor(R.color.color_666666)
                    )
                }
            }

        }

    }
}
