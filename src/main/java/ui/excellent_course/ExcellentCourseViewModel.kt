/*
 * Builds the flat list behind the preferred-course screen and keeps it in one live-data list that
 * is mutated in place. Loading runs in a chain. getIndexInfo requests banners, setBannerInfo
 * optionally adds a banner row and then requests courses, and dealCourseInfo appends the titles,
 * cards and a footer. Each pass ends by posting the refresh-finish event.
 */
package ui.excellent_course

import base.BaseLiveData

import contants.Constants

import eventbus.EventBusUtil

import model.BannerBean
import model.Event
import model.ExcellentCourse
import model.ExcellentCourseListInfo

import unnamed.MainBaseViewModel

class ExcellentCourseViewModel : MainBaseViewModel() {

    // list
    val contentLivaData = BaseLiveData<MutableList<ExcellentCourseListInfo>>()

    init {
        // The list must exist before the first fetch, because the activity binds its adapter to
        // this instance.
        contentLivaData.setValue(EmptyListProvider)

        // 主页信息
        getIndexInfo()
    }

    /**
     * 主页信息
     */
    fun getIndexInfo() {
        // The callback's results are expected to reach setBannerInfo, which continues the chain.
        http(apiStores.getAdvertInfo(7), BannerRequestCallback(this))
    }

    /**
     * 设置Banner
     */
    internal fun setBannerInfo(topPic: List<BannerBean>?) {
        // Courses are still requested when the banner list is null or empty; only the banner row
        // is skipped.
        topPic?.apply {
            if (isNotEmpty()) {
                val banner = ExcellentCourseListInfo()
                banner.currType = 1
                banner.headBanner = topPic
                contentLivaData.setValueProperty(AddCourseInfoAction(banner))
            }
        }

        // 获取优选课程
        getExcellentCourse()
    }

    /**
     * 优选课程
     */
    internal fun getExcellentCourse() {
        http(apiStores.getExcellentCourse(), CourseListCallback(this))
    }

    /**
     * 处理课程
     */
    internal fun dealCourseInfo(data: List<ExcellentCourse>?) {
        data?.also {
            if (it.isNotEmpty()) {
                val list = mutableListOf<ExcellentCourseListInfo>()

                for (course in it) {

                    // 创建title
                    list.add(createTileType(course.categoryName ?: ""))

                    course.courses?.apply {
                        // listIndex counts from 0 within each category, so the third course of a
                        // category gets index 2.
                        for ((index, t) in this.withIndex()) {
                            val content = ExcellentCourseListInfo()
                            content.currType = 3
                            content.course = t
                            content.listIndex = index
                            list.add(content)
                        }
                    }
                }

                // 页脚
                val footer = ExcellentCourseListInfo()
                // A single footer follows all categories, and only when at least one category
                // arrived.
                footer.currType = 4
                list.add(footer)


                // This call appends and never replaces, so a refresh must clear the list first.
                contentLivaData.setValueProperty {
                    it.addAll(list)
                }
            }
        }

        // 处理结束
        EventBusUtil.sendEvent(Event<Any>(Constants.EventCode.EXCELLENT_COURSE_REFRESH_FINISH))
    }

    // 创建title信息
    private fun createTileType(title: String): ExcellentCourseListInfo {
        val titleInfo = ExcellentCourseListInfo()
        titleInfo.currType = 2
        titleInfo.title = title
        return titleInfo
    }
}
