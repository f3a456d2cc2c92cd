/*
 * Binds each StudyDate to an equal-width cell. The cell shows the week text, the day or "今日" when
 * the date equals DateUtil.getSDFTimeYMd(), a dot when isShowPoint is set, and a highlighted day
 * for the selected entry.
 */
package ui.study_center

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.StudyDate
import util.DateUtil
import util.DisplayUtils

class StudyDateAdapter(dateList: List<StudyDate>) :
    BaseQuickAdapter<StudyDate, BaseViewHolder>(R.layout.study_head_date, dateList) {

    /**
     * Screen width less 30dp of padding, split into seven cells; e.g. 1080px minus 90px at 3x
     * density gives 141px after integer division.
     */
    private var mItemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(15 * 2f)) / 7

    override fun convert(helper: BaseViewHolder?, item: StudyDate?) {
        helper?.itemView?.apply {
            layoutParams?.apply {
                width = mItemSize
            }
        }

        helper?.setText(R.id.tvWeek, item?.week)
        if (DateUtil.getSDFTimeYMd() == item?.date) {
            helper?.setText(R.id.tvDay, "今日")
        } else {
            helper?.setText(R.id.tvDay, item?.day)
        }

        helper?.setVisible(R.id.point, item?.isShowPoint ?: false)

        if (item?.isSelected == true) {
            helper?.setBackgroundRes(R.id.tvDay, R.drawable.date_selected_bg)
            helper?.setTextColor(R.id.tvDay, Color.WHITE)
        } else {
            // Both branches set background and text color, since a recycled cell may carry the
            // selected style.
            helper?.setBackgroundColor(R.id.tvDay, Color.WHITE)
            helper?.setTextColor(R.id.tvDay, Color.parseColor("#010101"))
        }
    }

}
