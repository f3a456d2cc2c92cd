/*
 * Sends a banner click to the fragment's dealJumpPage with the banner's jump URL and type, or with
 * an empty string and 0 when either is null.
 */
package ui.new_home2_3

import android.view.View
import model.BannerBean

/**
 * Banner点击监听器
 */
class BannerClickListener(
    private val fragment: NewHomeFragment2_3,
    private val banner: BannerBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dealJumpPage(banner.jumpUrl ?: "", banner.jumpType ?: 0)
    }
}
