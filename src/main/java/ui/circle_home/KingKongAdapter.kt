/*
 * Binds each BannerBean to a king_kong_item_icon row: picUrl goes into ivImage and subject into
 * tvText. llContent is registered as a clickable child, so item child click listeners receive its
 * taps.
 */
package ui.circle_home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.BannerBean
import util.GlideUtils

class KingKongAdapter(list: MutableList<BannerBean>) : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.king_kong_item_icon, list) {
    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        // If the holder or the item is null, the row is left unbound.
        helper ?: return
        item ?: return
        helper.addOnClickListener(R.id.llContent)
        GlideUtils.loadImage(mContext, item.picUrl, helper.getView(R.id.ivImage))
        helper.setText(R.id.tvText, item.subject ?: "")
    }
}
