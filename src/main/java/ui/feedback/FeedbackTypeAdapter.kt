/*
 * Renders each feedback type as a chip showing its name, whose background and text colour depend
 * only on isSelected: white text on the selected drawable, grey text on the unselected one. The
 * selection flags are changed elsewhere and appear here after a full data refresh.
 */
package ui.feedback

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.FeedbackType

class FeedbackTypeAdapter(data: List<FeedbackType>) :
    BaseQuickAdapter<FeedbackType?, BaseViewHolder>(R.layout.feedback_type_item, data) {
    override fun convert(helper: BaseViewHolder?, item: FeedbackType?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvText, item.name)
        if (item.isSelected) {
            helper.setBackgroundRes(R.id.tvText, R.drawable.feedback_type_selected)
            helper.setTextColor(R.id.tvText, Color.WHITE)
        } else {
            helper.setBackgroundRes(R.id.tvText, R.drawable.feedback_type_not_selected)
            helper.setTextColor(R.id.tvText, Color.parseColor("#666666"))
        }
    }

}
