package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Stores the tapped option as the education, work experience or salary choice and marks it
 * selected within its group; other types are ignored.
 */
internal class PostSearchItemChildClickListener(private val pop: PostSearchPop) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = pop.mList?.getOrNull(position) ?: return
        val type = item.type ?: return
        when (type) {
            "学历要求" -> pop.selectedEdu = item.detail
            "经验要求" -> pop.selectedWorkExp = item.detail
            "薪资待遇" -> pop.selectedSalary = item.detail
            else -> return
        }
        pop.updateData(item.listIndex, type)
    }
}
