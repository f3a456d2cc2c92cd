/*
 * Holds the home screen's row list and builds it from network results. getIndexBanner and
 * getIndexCourseList start requests whose results are handled by configurer objects given this
 * view model and the two callbacks. setBannerInfo and setCourseInfo append typed rows to
 * contentLivaData. setCourseInfo ends by saving the whole list as JSON under HOME_PAGE_DATA, the
 * key the activity reads back on start.
 */
package ui.native_home

import base.BaseLiveData
import contants.Constants
import model.CourseList
import model.HomeListInfo
import model.HomeResponse
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil
import util.extended.toJson

class NativeHomeViewModel: MainBaseViewModel(){

    val contentLivaData: BaseLiveData<MutableList<HomeListInfo>> = BaseLiveData()

    init {
        contentLivaData.setValue(NewHomeListFactory)
    }

    fun getIndexBanner(getInfoSuc: ()-> Unit , loadNoNetView: ()-> Unit) {
        http(apiStores.getOldIndexInfo(), HomeQueryConfigurer(this, getInfoSuc,loadNoNetView))
    }

    fun clearData(){
        contentLivaData.setValueProperty(ClearHomeListAction)
    }

    fun getIndexCourseList(getInfoSuc: ()-> Unit , loadNoNetView: ()-> Unit){
        http(apiStores.getIndexCourseList(), CourseQueryConfigurer(this,getInfoSuc,loadNoNetView))
    }

    fun setCourseInfo(courseList: List<CourseList>) {
        val lineInfo = HomeListInfo().apply {
            currType = 6
        }
        contentLivaData.setValueProperty{
            it.add(lineInfo)
        }
        // For example, course A with two specialties and isRow 1, followed by course B with one
        // specialty and isRow 0, appends a line row, title A, 3, 3, title B, 4 and a footer: seven
        // rows in all.
        courseList.forEach { course ->
            contentLivaData.setValueProperty{
                it.add(createTileType(course.modelName?:""))
            }
            course.specialtys?.let { detailList ->
                detailList.run {
                    for (index in 0 until size) {
                        val it = this[index]
                        val subItem = HomeListInfo()
                        // Any isRow other than 1, null included, selects the type 4 layout.
                        if (course.isRow != 1) {
                            subItem.currType = 4
                        } else {
                            subItem.currType = 3
                        }
                        subItem.detailBean = it
                        // listIndex is the position inside this course's specialties, not in the
                        // whole list.
                        subItem.listIndex = index
                        contentLivaData.setValueProperty{
                            it.add(subItem)
                        }
                    }
                }
            }
        }
        val footerInfo = HomeListInfo().apply {
            currType = 7
        }
        contentLivaData.setValueProperty{
            it.add(footerInfo)
        }
        SharePreferenceUtil.getInstance().setValue(Constants.Key.HOME_PAGE_DATA, contentLivaData.value?.toList()?.toJson())
    }

    fun setBannerInfo(it: HomeResponse) {
        // No banner row is added when the picture list is null or empty.
        if(it.topPic.isNullOrEmpty()){
            return
        }
        val headInfo = HomeListInfo().apply {
            currType = 1
            headBanner = it.topPic
        }
        contentLivaData.setValueProperty(AddHomeInfoAction(headInfo))
    }

    fun createTileType(title : String): HomeListInfo {
        return HomeListInfo().apply {
            currType = 5
            // The parameter shadows the property inside apply, so the receiver has to be named
            // explicitly.
            this@apply.title = title
        }
    }
}
