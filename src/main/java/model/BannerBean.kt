/*
 * Carries one banner entry and hands its picture URL to the banner view through SimpleBannerInfo.
 */
package model

import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class BannerBean(
    val advertId: Int? = null,
    val placeId: Int? = null,
    val subject: String? = null,
    val picUrl: String? = null,
    val jumpType: Int? = null,
    val jumpModuleValue: String? = null,
    val jumpDetailId: String? = null,
    val jumpUrl: String? = null
) : SimpleBannerInfo() {
    override fun getXBannerUrl(): String {
        // A null picUrl becomes an empty string, so this override never returns null.
        return picUrl ?: ""
    }
}
