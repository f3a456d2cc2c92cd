/*
 * Binds banner items into home_item_icon rows. The subject fills the title text, and picUrl is
 * loaded into the cover image through GlideUtils.loadRadiusImage.
 */
package ui.new_home1_3

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.BannerBean
import util.GlideUtils

class KingKongAdapter(list: List<BannerBean>) : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.home_item_icon, list) {
    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        if (helper != null) {
            // A null item or subject shows an empty title, and a null item also passes a null URL
            // to the image loader.
            helper.setText(R.id.tv_title, item?.subject ?: "")
            val s = item?.picUrl
            val view = helper.getView<ImageView>(R.id.iv_cover)
            GlideUtils.loadRadiusImage(mContext, s, view)
        }
    }
}
