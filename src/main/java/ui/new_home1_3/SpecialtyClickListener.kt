/*
 * Maps a tap on a recommended specialty to the adapter's specialtyJumpFun with that item's h5Url,
 * or an empty string when the list, the item or the URL is missing.
 */
package ui.new_home1_3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.NewHomeListInfo
import model.TopSpecialty

class SpecialtyClickListener(val holder: BaseViewHolder,val adapter:NewHomeAdapter1_3,val info: NewHomeListInfo):
        BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(p0: BaseQuickAdapter<Any, BaseViewHolder>?, p1: View?, p2: Int) {
        adapter.specialtyJumpFun?.run {
            // This lookup and cast run only when specialtyJumpFun is set, because they sit inside
            // run.
            val item = (adapter.mSpecialty?.get(p2)) as TopSpecialty?
            invoke(item?.h5Url?:"")
        }
    }
}
