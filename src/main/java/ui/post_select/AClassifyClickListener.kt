/*
 * Handles a tap on a first-level title. It marks only the tapped entry as selected, republishes
 * the list so the rows recolor, then rebuilds the second-level grid from that entry's children.
 */
package ui.post_select

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

internal class AClassifyClickListener(private val activity: PostSelectActivity)
    : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.llTitle -> {
                // The LiveData's own list is changed in place, then published again through a
                // supplier that returns that same instance.
                val aTempList = activity.viewModel.aClassifyLivaData.value ?: mutableListOf()
                val bTempList = aTempList[position].sub
                aTempList.forEach { item ->
                    item.isSelected = false
                }
                aTempList[position].isSelected = true
                activity.viewModel.aClassifyLivaData.setValue(AClassifyListSupplier(aTempList))
                activity.viewModel.dealBClassifyData(bTempList)
            }
        }
    }
}
