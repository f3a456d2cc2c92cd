/*
 * Binds each exam room to appointment_exam_item, filling the title and the labelled location,
 * start time and duration in minutes, and showing tvStatus when isSign is 1.
 */
package ui.appointment_exam

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.ExamRoom
import util.DateUtil

class AppointmentExamAdapter(data: List<ExamRoom>) : BaseQuickAdapter<ExamRoom, BaseViewHolder>(
    R.layout.appointment_exam_item, data
) {
    override fun convert(helper: BaseViewHolder?, item: ExamRoom?) {
        helper?.let {
            item?.run {
                // Registers rlContent for child clicks so the activity's item-child listener
                // receives the taps.
                it.addOnClickListener(R.id.rlContent)
                it.setText(R.id.tvTitle, roomName ?: "")
                it.setText(R.id.tvAddress, "${"考试地点："}${roomAddress ?: ""}")
                it.setText(R.id.tvTime, "${"考试时间："}${DateUtil.timeToWholeDate(startTime ?: 0L)}")
                it.setText(R.id.tvDuration, "${"考试时长："}${duration ?: ""}${"分钟"}")
                // setGone's flag means visible, so tvStatus shows only when isSign is 1.
                if (isSign == 1) it.setGone(R.id.tvStatus, true) else it.setGone(R.id.tvStatus, false)
            }
        }
    }
}
