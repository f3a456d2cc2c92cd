/*
 * Binds each JobDetail to a common_job_item row: salary, title, company and a finance/scale line.
 * Area, education and experience tags are shown only when they have text. It registers rlPost as a
 * clickable child so the activity's item-child listener receives taps on it.
 */
package ui.post_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.JobDetail

class PostListAdapter(data: List<JobDetail>) : BaseQuickAdapter<JobDetail, BaseViewHolder>(
    R.layout.common_job_item,
    data
) {
    override fun convert(helper: BaseViewHolder?, item: JobDetail?) {
        // The row is left unbound when either the holder or the item is null.
        if (helper != null && item != null) {
            helper?.apply {
                addOnClickListener(R.id.rlPost)
                setText(R.id.tvSalary, item?.salary ?: "")
                setText(R.id.tvPost, item?.jobTitle ?: "")
                setText(R.id.tvCompany, item?.corpName ?: "")
                // Each part gets a leading space, so with neither present the text is two spaces,
                // not empty.
                setText(R.id.tvDetail, " ${item?.financeName ?: ""} ${item?.scaleName ?: ""}")
                val area = item?.cityName ?: ""
                // setGone's flag means visible: false hides the tag and true shows it. Education
                // and experience below follow the same pattern.
                if (area.isEmpty()) {
                    setGone(R.id.tvArea, false)
                } else {
                    setGone(R.id.tvArea, true)
                    setText(R.id.tvArea, area)
                }

                val jobEduName = item?.jobEduName ?: ""
                if (jobEduName.isEmpty()) {
                    setGone(R.id.tvType, false)
                } else {
                    setGone(R.id.tvType, true)
                    setText(R.id.tvType, jobEduName)
                }
                val workExperName = item?.workExperName ?: ""
                if (workExperName.isEmpty()) {
                    setGone(R.id.tvYear, false)
                } else {
                    setGone(R.id.tvYear, true)
                    setText(R.id.tvYear, workExperName)
                }
            }
        }
    }
}
