/*
 * Turns a tap on a minor icon into a call to the adapter's minorIconItemClickFun with that icon's
 * jumpUrl and jumpType.
 */
package ui.new_home1_3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.BannerBean
import model.NewHomeListInfo

class MinorIconClickListener(val holder: BaseViewHolder, val adapter:NewHomeAdapter1_3, val info:NewHomeListInfo):BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(p0: BaseQuickAdapter<Any, BaseViewHolder>?, p1: View?, p2: Int) {
        adapter.minorIconItemClickFun?.run {
            // The position indexes mMinorIcon directly. A null list gives a null item and so an
            // empty URL and type 0, but a non-null element must be a BannerBean for the cast to
            // pass.
            var item = adapter.mMinorIcon?.get(p2) as BannerBean?
             invoke(item?.jumpUrl ?:"", item?.jumpType?:0)
        }
    }
}
