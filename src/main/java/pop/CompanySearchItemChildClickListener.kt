/*
 * Routes a child-view click in the CompanySearchPop list to the matching filter. The clicked row's
 * type decides whether its detail becomes selectedScale or selectedFinance, and updateData then
 * gets the row's listIndex and that same type.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class CompanySearchItemChildClickListener(private val pop: CompanySearchPop) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int,
    ) {
        val type = pop.mList!![position].type
        // Rows whose type is neither literal are ignored; mList must be non-null here or the !!
        // throws.
        when (type) {
            "企业规模" -> {
                pop.selectedScale = pop.mList!![position].detail
                pop.updateData(pop.mList!![position].listIndex, "企业规模")
            }
            "融资阶段" -> {
                pop.selectedFinance = pop.mList!![position].detail
                pop.updateData(pop.mList!![position].listIndex, "融资阶段")
            }
        }
    }
}
