/*
 * Binds each record's paper name and formatted time into a writing_record_item row. It registers
 * rlContent clicks so the activity's item-child listener receives them.
 */
package ui.writing_record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.WritingRecordDetail
import util.DateUtil

class WritingRecordAdapter(data: MutableList<WritingRecordDetail>) :
    BaseQuickAdapter<WritingRecordDetail, BaseViewHolder>(R.layout.writing_record_item, data) {
    override fun convert(helper: BaseViewHolder?, item: WritingRecordDetail?) {
        helper?.apply {
            // A null holder or record leaves the row unbound.
            item?.apply {
                addOnClickListener(R.id.rlContent)
                setText(R.id.tvTitle, paperName)
                // A null dateline is formatted as 0L.
                setText(R.id.tvTime, DateUtil.timeToWholeDate(dateline ?: 0L))
            }
        }
    }

}
