/*
 * Builds the home feed as a flat list of typed HomeListInfo rows in contentLivaData, using two
 * chained requests. getIndexBanner clears the list and adds the banner and icon rows, and only
 * after it succeeds does getIndexCourseList append a type-6 row, then a title and content rows for
 * each course, then a type-7 row. The finished list is saved as JSON under HOME_PAGE_DATA, and
 * after that the caller's success callback runs. If either request fails, loadNoNetView is called
 * instead.
 */
package ui.home

import base.BaseLiveData
import contants.Constants
import model.CourseList
import model.HomeListInfo
import model.HomeResponse
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil
import util.extended.toJson

class HomeViewModel : MainBaseViewModel() {
    val contentLivaData = BaseLiveData<MutableList<HomeListInfo>>()

    init {
        // Seeds the LiveData with an empty mutable list, which the later steps clear and append
        // to.
        contentLivaData.setValue { mutableListOf() }
    }

    fun getIndexBanner(getInfoSuc: () -> Unit, loadNoNetView: () -> Unit) {
        http(apiStores.getOldIndexInfo()) {
            onSuccess {
                // Clearing waits for the first request to succeed, so a failed refresh keeps the
                // rows already shown.
                clearData()
                setBannerInfo(it)
                getIndexCourseList(getInfoSuc, loadNoNetView)
            }
            onFailed {
                loadNoNetView()
            }
        }
    }

    fun clearData() {
        contentLivaData.setValueProperty { it.clear() }
    }

    fun getIndexCourseList(getInfoSuc: () -> Unit, loadNoNetView: () -> Unit) {
        http(apiStores.getIndexCourseList()) {
            onSuccess {
                setCourseInfo(it)
                getInfoSuc()
            }
            onFailed {
                loadNoNetView()
            }
        }
    }

    fun setCourseInfo(courseList: List<CourseList>) {
        val footerItem = HomeListInfo().apply {
            currType = 6
        }
        contentLivaData.setValueProperty{it.add(footerItem)}
        courseList.forEach{ course ->
            contentLivaData.setValueProperty {
                it.add(createTileType(course.modelName ?: ""))
            }
            course.specialtys?.forEachIndexed { index, tempBean ->
                val detail = HomeListInfo().apply {
                    // isRow equal to 1 picks layout type 3; any other value, including null, picks
                    // type 4, which spans half a row.
                    currType = if(course.isRow == 1) 3 else 4
                    detailBean = tempBean
                    listIndex = index
                }
                contentLivaData.setValueProperty{
                    it.add(detail)
                }
            }
        }
        val footerItem2 = HomeListInfo().apply {
            currType = 7
        }
        contentLivaData.setValueProperty{it.add(footerItem2)}
        // Writes a copy of the whole list, banner and icon rows included, to the cache after every
        // successful course fetch.
        SharePreferenceUtil.getInstance().setValue(Constants.Key.HOME_PAGE_DATA, contentLivaData.value?.toList()?.let { it.toJson() })
    }

    fun setBannerInfo(homeResponse: HomeResponse) {
        if (!homeResponse.topPic.isNullOrEmpty()) {
            val partItem = HomeListInfo().apply{
                currType = 1
                headBanner = homeResponse.topPic
            }
            contentLivaData.setValueProperty { it.add(partItem) }
        }

        // A null kongPic adds no icon rows; listIndex records each icon's position within kongPic.
        homeResponse.kongPic?.forEachIndexed{
            index, bannerBean ->
                val minorIcon = HomeListInfo().apply{
                    currType = 2
                    this.minorIcon = bannerBean
                    listIndex = index
                }
                contentLivaData.setValueProperty{it.add(minorIcon)}
        }
    }

    fun createTileType(title: String) : HomeListInfo {
        return HomeListInfo().apply {
            this.title = title
            currType = 5
        }
    }
}
