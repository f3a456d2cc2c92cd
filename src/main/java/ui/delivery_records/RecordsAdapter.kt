/*
 * Binds one delivery record to a list row. It fills the text views, hides the optional tags that
 * have no text, and colours the status by its code.
 */
package ui.delivery_records

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.DeliveryRecordsDetail

import util.StringUtils

class RecordsAdapter(data: MutableList<DeliveryRecordsDetail>):BaseQuickAdapter<DeliveryRecordsDetail, BaseViewHolder>(R.layout.delivery_records_item,data) {

    override fun convert(helper: BaseViewHolder?, item: DeliveryRecordsDetail?) {
        helper?.apply {
            item?.run {
                // Registers the row body for child clicks, which RecordsFragment handles by
                // opening the job detail.
                addOnClickListener(R.id.rlContent)
                setText(R.id.tvTime,applyTimeFormat ?:"")
                setText(R.id.tvStatus,status_2)
                setText(R.id.tvSalary,salary)
                setText(R.id.tvPost,jobTitle)
                setText(R.id.tvDetail,StringUtils.dealStrSplit("·",corpName, financeName, scaleName))
                // City, education and experience are filled here, and the setGone calls below show
                // each one only when it is non-empty; for example, a null cityName hides tvCity.
                setText(R.id.tvCity, cityName) //城市
                setText(R.id.tvEduName, jobEduName) //学历
                setText(R.id.tvScaleName, workExperName) ////经验

                //城市
                helper.setGone(R.id.tvCity, !(cityName.isNullOrEmpty()))
                //学历
                helper.setGone(R.id.tvEduName, !(jobEduName.isNullOrEmpty()))
                //经验
                helper.setGone(R.id.tvScaleName, !(workExperName.isNullOrEmpty()))

                // Status 1, 2 and 3 each get their own colour, and any other value leaves the
                // colour the view already has.
                when(status) {
                    //待查阅、 已查阅 ，邀面  1待查阅,2 已查阅 ,3邀面 status
                    1->{helper.setTextColor(R.id.tvStatus, Color.parseColor("#FF9D00"))}
                    2->{helper.setTextColor(R.id.tvStatus, this@RecordsAdapter.mContext.resources.getColor(R.color.main_color))}
                    3->{helper.setTextColor(R.id.tvStatus, Color.parseColor("#FA3900"))}
                }
            }
        }
    }
}
