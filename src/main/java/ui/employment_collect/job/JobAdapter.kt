/*
 * Binds collected-job rows to three layouts chosen by item type: 1 is an ordinary job card, 2 an
 * invalid job row and 3 a section title. Ordinary and invalid rows show the same job fields, but
 * only ordinary rows show the salary and accept long clicks.
 */
package ui.employment_collect.job

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CollectJobListInfo

/**
 * 收藏职位列表适配器
 */
class JobAdapter(list: MutableList<CollectJobListInfo>) :
    BaseMultiItemQuickAdapter<CollectJobListInfo, BaseViewHolder>(list) {

    init {
        // Each item's itemType must match one of these three keys so that the adapter can inflate
        // the registered layout.
        addItemType(1, R.layout.common_job_item)
        addItemType(3, R.layout.invalid_company_title)
        addItemType(2, R.layout.invalid_job_item)
    }

    override fun convert(
        viewHolder: BaseViewHolder?,
        info: CollectJobListInfo?
    ) {
        // If the holder or the item is null there is nothing to bind, so the row is left
        // untouched.
        viewHolder ?: return
        info ?: return
        // jobInfo may be null, and then every field below falls back to an empty string.
        val jobInfo = info.jobInfo

        // An itemType other than 1, 2 or 3 matches no branch and binds nothing.
        when (info.itemType) {
            1 -> {
                // Clicks and long clicks on rlPost go to the adapter's child click listeners and
                // are not handled here.
                viewHolder.addOnClickListener(R.id.rlPost)
                viewHolder.addOnLongClickListener(R.id.rlPost)
                viewHolder.setText(
                    R.id.tvSalary,
                    jobInfo?.salary ?: ""
                )
                viewHolder.setText(
                    R.id.tvPost,
                    jobInfo?.jobTitle ?: ""
                )
                viewHolder.setText(
                    R.id.tvCompany,
                    jobInfo?.corpName ?: ""
                )
                // Example: financeName "A" and scaleName "B" give " A B"; if both are null, the
                // text is two spaces.
                viewHolder.setText(
                    R.id.tvDetail,
                    " " + (jobInfo?.financeName ?: "") + " " + (jobInfo?.scaleName ?: "")
                )
                viewHolder.setText(
                    R.id.tvArea,
                    jobInfo?.cityName ?: ""
                )
                viewHolder.setText(
                    R.id.tvType,
                    jobInfo?.jobEduName ?: ""
                )
                viewHolder.setText(
                    R.id.tvYear,
                    jobInfo?.workExperName ?: ""
                )
            }

            3 -> {
                // The title row shows only fixed text and registers no clicks.
                viewHolder.setText(R.id.tvText, "已失效岗位")
            }

            2 -> {
                // Invalid rows register only a click on llInvalidPost, with no long click, and set
                // no salary.
                viewHolder.addOnClickListener(R.id.llInvalidPost)
                viewHolder.setText(
                    R.id.tvPost,
                    jobInfo?.jobTitle ?: ""
                )
                viewHolder.setText(
                    R.id.tvCompany,
                    jobInfo?.corpName ?: ""
                )
                viewHolder.setText(
                    R.id.tvDetail,
                    " " + (jobInfo?.financeName ?: "") + " " + (jobInfo?.scaleName ?: "")
                )
                viewHolder.setText(
                    R.id.tvArea,
                    jobInfo?.cityName ?: ""
                )
                viewHolder.setText(
                    R.id.tvType,
                    jobInfo?.jobEduName ?: ""
                )
                viewHolder.setText(
                    R.id.tvYear,
                    jobInfo?.workExperName ?: ""
                )
            }
        }
    }
}
