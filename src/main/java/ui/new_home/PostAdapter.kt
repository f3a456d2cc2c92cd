/*
 * Fills one row per job in the list, copying its subject, salary, company, city and category name
 * into that row's text views.
 */
package ui.new_home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopJobs

/**
 * @Description 推荐的岗位信息
 */
class PostAdapter(list: List<TopJobs>) : BaseQuickAdapter<TopJobs, BaseViewHolder>(R.layout.home_item_recommend_post,list) {
    override fun convert(helper: BaseViewHolder?, item: TopJobs?) {
        // A null holder binds nothing, and a null item passes null to every setText call.
        helper?.apply {
            setText(R.id.tvPost,item?.subject)
            setText(R.id.tvSalary,item?.salary)
            setText(R.id.tvCompany,item?.company)
            setText(R.id.tvArea,item?.city)
            setText(R.id.tvType,item?.cateName)
        }
    }
}
