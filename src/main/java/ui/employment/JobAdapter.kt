/*
 * Binds each EmploymentJobDetail to a common_job_item row. The row shows salary, title, company,
 * finance and scale, city, education and experience, and any null field is shown as empty text.
 */
package ui.employment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.EmploymentJobDetail
import util.StringUtils

class JobAdapter(data: MutableList<EmploymentJobDetail>) :
    BaseQuickAdapter<EmploymentJobDetail, BaseViewHolder>(R.layout.common_job_item, data) {

    override fun convert(helper: BaseViewHolder?, item: EmploymentJobDetail?) {
        helper?.run {
            item?.run {
                // Registers rlPost as a child click target, so taps on it reach the adapter's
                // item-child click listener.
                addOnClickListener(R.id.rlPost)
                setText(R.id.tvSalary, salary ?: "")
                setText(R.id.tvPost, jobTitle ?: "")
                // The trailing " · " separates the company name from the detail text, so it is
                // left out when there is no name.
                if (corpName.isNullOrEmpty()) {
                    setText(R.id.tvCompany, "")
                } else {
                    setText(R.id.tvCompany, "$corpName · ")
                }
                setText(
                    R.id.tvDetail,
                    StringUtils.dealStrSplit("·", financeName ?: "", scaleName ?: "")
                )
                setText(R.id.tvArea, cityName ?: "")
                setText(R.id.tvType, jobEduName ?: "")
                setText(R.id.tvYear, workExperName ?: "")
            }
        }
    }
}
