/*
 * Handles taps on a message-type row. It marks the tapped type as the only selected one, publishes
 * the updated type list and then sets the view model's current type to that type's value.
 */
package ui.message

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.MessageInfo

class TypeChildClickListener(val typeList: ArrayList<MessageInfo.TypeInfo>, val activity: MessageActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Only clicks on the row view with id rlType are handled; other child views do nothing.
        when (view.id) {
            R.id.rlType -> {
                // only the clicked type stays selected
                typeList.forEach { it.isSelected = false }
                typeList[position].isSelected = true
                activity.mViewModel.typeListLiveData.setValueProperty(TypeListUpdater(typeList))
                // The type is read back from the live data's list at the clicked position after
                // the update, so that list must match typeList in order; a null anywhere in the
                // chain posts a null type.
                val type = activity.mViewModel.typeListLiveData?.value?.get(position)?.type
                activity.mViewModel.typeLiveData.setValue(TypeProvider(type))
            }
        }
    }
}
