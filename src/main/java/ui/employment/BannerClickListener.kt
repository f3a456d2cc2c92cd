/*
 * Sends a tap on a banner item to ActionUtil.dealJumpUrl with that item's jump target.
 */
package ui.employment

import android.content.Context
import android.view.View
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import util.ActionUtil

internal class BannerClickListener(val context: Context) : XBanner.OnItemClickListener {

    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        (model as BannerBean).run {
            ActionUtil.dealJumpUrl(context, jumpUrl ?: "", jumpType ?: 0)
        }
    }

}
