/*
 * Binds each ResumeListInfo to a row that shows "[city]category", the salary and the audit status,
 * and registers rlResume so the item-child listener gets row taps.
 */
package ui.resume_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.ResumeListInfo

class ResumeListAdapter(datas: List<ResumeListInfo>)

    : BaseQuickAdapter<ResumeListInfo, BaseViewHolder>(R.layout.resume_list_item, datas) {


    override fun convert(helper: BaseViewHolder?, item: ResumeListInfo?) {
        helper?.let { holder ->
            item?.let { resume ->
                holder.addOnClickListener(R.id.rlResume)
                // Missing fields show as empty text; a null city with category Design gives
                // "[]Design".
                holder.setText(R.id.tvTitle, "[${resume.workCityName ?: ""}]${resume.jobCateName ?: ""}")
                holder.setText(R.id.tvSalary, resume.salary ?: "")
                // Audit status 20 shows a blank status text; any other code shows its
                // auditStatusName, or blank when that is null.
                if (resume.auditStatus != 20) {
                    holder.setText(R.id.tvStatus, resume.auditStatusName ?: "")
                } else {
                    holder.setText(R.id.tvStatus, "")
                }
            }
        }
    }

}
