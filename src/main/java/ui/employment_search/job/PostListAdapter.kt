/*
 * Binds each job to a common job item row and writes an empty string wherever the job lacks a
 * value.
 */
package ui.employment_search.job

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.JobDetail

class PostListAdapter(data: MutableList<JobDetail>) : BaseQuickAdapter<JobDetail,BaseViewHolder>(R.layout.common_job_item,data) {
    override fun convert(helper: BaseViewHolder?, item: JobDetail?) {
        helper?.apply {
            item?.let {
                // Registers the row's rlPost area for child clicks, which
                // JobItemChildClickListener handles.
                addOnClickListener(R.id.rlPost)
                setText(R.id.tvSalary, it.salary?:"")
                setText(R.id.tvPost, it.jobTitle?:"")
                setText(R.id.tvCompany, it.corpName?:"")
                // Finance and scale share one field, each preceded by a space; e.g. " A B", or
                // just two spaces if both are missing.
                setText(R.id.tvDetail, " " +(it.financeName?:"") + " " +(it.scaleName?:""))
                setText(R.id.tvArea, it.cityName?:"")
                setText(R.id.tvType, it.jobEduName?:"")
                setText(R.id.tvYear, it.workExperName?:"")
            }
        }
    }
}
