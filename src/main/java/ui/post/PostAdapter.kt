/*
 * Binds each post's subject, salary, company, city and category name into a row of the post_item
 * layout.
 */
package ui.post

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.PostDetail

class PostAdapter(data: MutableList<PostDetail?>): BaseQuickAdapter<PostDetail?,BaseViewHolder>(R.layout.post_item,data) {

    override fun convert(helper: BaseViewHolder?, item: PostDetail?) {
        helper?.apply {
            item?.apply {
                // Registers the row as a child-click target so the activity's item-child listener
                // opens the post; a null item binds nothing.
                addOnClickListener(R.id.rlRecommendPost)
                setText(R.id.tvPost,subject)
                setText(R.id.tvSalary,salary)
                setText(R.id.tvCompany,company)
                setText(R.id.tvArea,city)
                setText(R.id.tvType,cateName)
            }
        }
    }
}
