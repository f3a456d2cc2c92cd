/*
 * Maps a tap on a recommended school to the adapter's schoolJumpFun with that school's nschoolId.
 * The id is 0 when the list, the item or the id is missing, and it is also logged.
 */
package ui.new_home1_3

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.NewHomeListInfo
import model.TopSchool

class SchoolClickListener(val holder: BaseViewHolder,val adapter:NewHomeAdapter1_3,val info: NewHomeListInfo):
        BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(p0: BaseQuickAdapter<Any, BaseViewHolder>?, p1: View?, p2: Int) {
        // This holds the whole TopSchool, not only its id; each element of mSchools must be a
        // TopSchool for the cast to pass.
        var nschoolId = (adapter.mSchools?.get(p2)) as TopSchool?
        Log.e("www","nschoolId---->"+(nschoolId?.nschoolId?:0))
        adapter.schoolJumpFun?.run {
            invoke(nschoolId?.nschoolId?:0)
        }
    }
}
