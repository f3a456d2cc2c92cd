/*
 * Describes one row of the multi-type home list. The row reports currType as its item type through
 * MultiItemEntity, and the list adapter uses that type to choose a layout. The remaining fields
 * are the data a row of each kind can carry, and the nullable ones default to null.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class NewHomeListInfo(): MultiItemEntity {

    var headBanner:List<BannerBean>?=null
    var minorIcon:List<BannerBean>?=null
    var livePic:BannerBean?=null
    var recommendMajor:List<BannerBean>?=null
    var recommendMajors:List<TopSpecialty>?=null
    var freeCourse:TopCourse?=null
    var liveCourse:TopCourse?=null
    var hotNews:List<TopNews>?=null
    var hotNew:TopNews?=null
    var recommendPost:TopJobs?=null
    var recommendCourse:TopCourse?=null
    var courseType:Int=0
    var coursePrice:Int=0
    var recommendSchool:TopSchool?=null
    var recommendSchools:List<TopSchool>?=null

    var titleIcon:Int=0
    var title:String=""

    var listIndex=0
    var isLastIndex=false

    /**
     * Defaults to TITLE_TYPE, so a row whose type is never set is treated as a title row.
     */
    var currType=TITLE_TYPE//当前数据类型


    /**
     * These are the view-type codes for currType, and each value must be distinct because the
     * adapter tells layouts apart by them.
     */
    companion object {
        const val BANNER_TYPE = 1
        const val MINOR_ICON_TYPE=2
        const val TITLE_TYPE = 3
        const val RECOMMEND_MAJOR_TYPE=4
        const val FREE_COURSE_TYPE=5
        const val LIVE_COURSE_TYPE=6
        const val LINE_TYPE=7
        const val HOT_NEWS_TYPE=8
        const val RECOMMEND_POST_TYPE=9
        const val RECOMMEND_COURSE_TYPE=10
        const val FOOTER_TYPE=11
        const val RECOMMEND_SCHOOL_TYPE=12
        const val LINE_PIC_TYPE=13
    }

    override fun getItemType():Int{
        return currType
    }


}
