/*
 * Binds each StudySpecialty to a row with a model-level-specialty title, a status line from
 * getStatus(), and a cover loaded by GlideUtils.loadRadiusImage; rlStartStudy is registered for
 * child clicks.
 */
package ui.study_center

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.StudySpecialty
import util.GlideUtils

class StudySpecialtyAdapter(dateList: List<StudySpecialty>) :
    BaseQuickAdapter<StudySpecialty, BaseViewHolder>(R.layout.study_item_major, dateList) {
    override fun convert(helper: BaseViewHolder?, item: StudySpecialty?) {
        helper ?: return
        item ?: return

        helper.setText(R.id.tvTitle, item.modelName + "-" + item.levelName + "-" + item.specialtyName)
        helper.setText(R.id.tvStatus, "状态：${item.getStatus()}")

        // A valid value of 2 or 4 colors the status in the main color; any other value uses
        // #FA3900.
        when (item.valid) {
            2, 4 -> {
                helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.main_color))
            }
            else -> {
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#FA3900"))
            }
        }

        helper.addOnClickListener(R.id.rlStartStudy)
        GlideUtils.loadRadiusImage(mContext, item.specialtyCover, helper.getView(R.id.cv_cover))
    }
}
