/*
 * Binds each StudyDate to a fixed-width cell in a row of seven, showing its weekday and day, an
 * optional dot when isShowPoint is set, and selected or unselected styling chosen by isSelected.
 */
package ui.new_study_center

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.StudyDate
import util.DisplayUtils

/**
 * Cell width is computed once at construction as screen width minus 30dp, divided by 7 with
 * integer division; e.g. 1080px minus 90px gives 990, and 990 / 7 = 141.
 */
class NewStudyDateAdapter(dateList: MutableList<StudyDate>) :
    BaseQuickAdapter<StudyDate, BaseViewHolder>(
        R.layout.study_date_view,
        dateList
    ) {

    //条目宽度
    private val mItemSize: Int =
        (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(
            30f
        )) / 7

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: StudyDate?) {
        //设置item宽度 按7格均分屏幕宽度
        helper?.itemView?.layoutParams?.width = mItemSize
        //设置日期
        helper?.setText(R.id.tvWeek, item?.week)
        helper?.setText(R.id.tvDay, item?.day)
        // A null item or null flag hides the dot.
        helper?.setVisible(R.id.point, item?.isShowPoint ?: false)

        // Both branches set the background, both text colors and the dot drawable, because
        // recycled holders would otherwise keep the previous item's styling.
        if (item?.isSelected == true) {
            //设置当前选中日期
            helper?.setBackgroundRes(
                R.id.llContent,
                R.drawable.orange_radius_5_bg
            )
            helper?.setTextColor(
                R.id.tvWeek,
                Color.WHITE
            )
            helper?.setTextColor(
                R.id.tvDay,
                Color.WHITE
            )
            helper?.setBackgroundRes(
                R.id.point,
                R.drawable.white_point
            )
        } else {
            //设置未选中日期
            helper?.setBackgroundRes(
                R.id.llContent,
                R.drawable.gray_radius_5_fa_bg
            )
            helper?.setTextColor(
                R.id.tvWeek,
                Color.parseColor("#333333")
            )
            helper?.setTextColor(
                R.id.tvDay,
                Color.parseColor("#333333")
            )
            helper?.setBackgroundRes(
                R.id.point,
                R.drawable.orange_point_radius_2
            )
        }
    }


}
