/*
 * Fills each banner view with its item's picture through GlideUtils.loadRadiusImage.
 */
package ui.employment

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import util.GlideUtils

internal class BannerImageLoader(val context: Context) : XBanner.XBannerAdapter {

    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        (model as BannerBean).run {
            GlideUtils.loadRadiusImage(context, picUrl, view as ImageView)
        }
    }

}
