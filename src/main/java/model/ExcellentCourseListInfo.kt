/*
 * Describes one row of a multi-type list through the adapter library's MultiItemEntity interface;
 * getItemType returns currType, so a row reports whichever companion constant was last assigned to
 * it.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ExcellentCourseListInfo : MultiItemEntity {

    companion object {
        @JvmField
        val BANNER_TYPE = 1
        @JvmField
        val TITLE_TYPE = 2
        @JvmField
        val CONTENT_TYPE = 3
        @JvmField
        val FOOTER_TYPE = 4
    }

    var headBanner:List<BannerBean>?=null
    var title: String? = null
    var course:TopCourse? = null
    var listIndex = 0
    /**
     * Defaults to TITLE_TYPE, so a row built without setting it reports 2.
     */
    var currType = TITLE_TYPE

    override fun getItemType(): Int {
        return currType
    }

}
