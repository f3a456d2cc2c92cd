/*
 * Binds each StudyCourse to a plan row with its period name, a start-end time line from
 * DateUtil.timeToHM, and a status label from item.status. Status 1 shows not started in grey, 2
 * shows live in the main color with the view_living drawable in ivLive, and any other value shows
 * ended in grey.
 */
package ui.study_center

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.StudyCourse
import util.DateUtil
import util.GlideUtils

class StudyPlanAdapter(dateList: List<StudyCourse>?) :
    BaseQuickAdapter<StudyCourse, BaseViewHolder>(R.layout.study_item_plan, dateList) {
    override fun convert(helper: BaseViewHolder?, item: StudyCourse?) {
        helper ?: return
        item ?: return

        // Makes studyPlayLayout a child-click target so taps reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.studyPlayLayout)

        helper.setText(R.id.tvTitle, item.periodName)
        val startTime = DateUtil.timeToHM(item.startTime ?: 0)
        val endTime = DateUtil.timeToHM(item.endTime ?: 0)
        helper.setText(R.id.tvTime, "时间：${startTime}-$endTime")

        when (item.status) {
            1 -> {
                helper.setText(R.id.tvStatus, "暂未开始")
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#818181"))
                // Each branch sets ivLive's visibility, since a recycled row may still show an
                // earlier live icon.
                helper.setVisible(R.id.ivLive, false)
            }
            2 -> {
                helper.setText(R.id.tvStatus, "正在直播")
                helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.main_color))
                GlideUtils.loadDrawable(mContext, R.drawable.view_living, helper.getView(R.id.ivLive))
                helper.setVisible(R.id.ivLive, true)
            }
            else -> {
                helper.setText(R.id.tvStatus, "已结束")
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#818181"))
                helper.setVisible(R.id.ivLive, false)
            }
        }
    }
}
