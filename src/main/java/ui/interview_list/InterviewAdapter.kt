/*
 * Binds each InterviewDetail to a delivery_records_item row: time, status, salary, job title, a
 * company line and three optional tags. Taps on rlContent are reported as child clicks for the
 * hosting fragment to handle.
 */
package ui.interview_list

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.InterviewDetail
import util.StringUtils

class InterviewAdapter(data: MutableList<InterviewDetail>) :
    BaseQuickAdapter<InterviewDetail, BaseViewHolder>(R.layout.delivery_records_item, data) {
    /**
     * A null holder or item skips binding; the company line joins corpName, financeName and
     * scaleName with a middle dot.
     */
    override fun convert(helper: BaseViewHolder?, item: InterviewDetail?) {
        helper?.run {
            item?.run {
                helper.addOnClickListener(R.id.rlContent)
                helper.setText(R.id.tvTime, faceTimeFormat ?: "")
                helper.setText(R.id.tvStatus, status_2)
                helper.setText(R.id.tvSalary, salary)
                helper.setText(R.id.tvPost, jobTitle)
                helper.setText(
                    R.id.tvDetail,
                    StringUtils.dealStrSplit("·", corpName, financeName, scaleName)
                )
                helper.setText(R.id.tvCity, cityName)
                helper.setText(R.id.tvEduName, jobEduName)
                helper.setText(R.id.tvScaleName, workExperName)
                // setGone shows the view only when the flag is true, so each tag is hidden when
                // its text is null or empty.
                helper.setGone(R.id.tvCity, !cityName.isNullOrEmpty())
                helper.setGone(R.id.tvEduName, !jobEduName.isNullOrEmpty())
                helper.setGone(R.id.tvScaleName, !workExperName.isNullOrEmpty())
                // Status 1 and 2 get their own text colors; other values leave the current color
                // unchanged.
                when (status) {
                    1 -> helper.setTextColor(R.id.tvStatus, Color.parseColor("#FF9D00"))
                    2 -> helper.setTextColor(R.id.tvStatus, Color.parseColor("#FA3900"))
                    else -> {}
                }
            }
        }
    }
}
