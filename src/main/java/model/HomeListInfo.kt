/*
 * One row of a multi-type home list: getItemType returns currType, which picks the row's layout
 * from the type constants.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeListInfo : MultiItemEntity{
    companion object {
        const val BANNER_TYPE = 1
        const val MINOR_ICON_TYPE = 2
        const val CONTENT_TYPE_1 = 3
        const val CONTENT_TYPE_2 = 4
        const val TITLE_TYPE = 5
        const val LINE_TYPE = 6
        const val FOOTER_TYPE = 7
    }

    var detailBean:DetailBean? = null
    var minorIcon:BannerBean? = null
    var title: String = ""
    var headBanner:List<BannerBean>? = null
    /**
     * A new row counts as a title row until currType is set.
     */
    var currType: Int = TITLE_TYPE
    var listIndex:Int = 0

    override fun getItemType(): Int = currType
}
