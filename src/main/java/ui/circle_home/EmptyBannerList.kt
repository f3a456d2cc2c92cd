/*
 * Returns a new empty ArrayList on each call, so no caller shares a list.
 */
package ui.circle_home

import model.BannerBean

object EmptyBannerList : () -> MutableList<BannerBean> {
    override fun invoke(): MutableList<BannerBean> {
        return ArrayList()
    }
}
