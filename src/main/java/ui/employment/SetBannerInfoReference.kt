/*
 * Callback object that passes a banner list, possibly null, to setBannerInfo.
 */
package ui.employment

import model.BannerBean

internal class SetBannerInfoReference(val fragment: EmploymentFragment) : Function1<List<BannerBean>?, Unit> {
    override fun invoke(p1: List<BannerBean>?) {
        fragment.setBannerInfo(p1)
    }
}
