package ui.new_home1_3

import api.ApiService

import base.BaseLiveData

import contants.Constants

import eventbus.EventBusUtil

import io.reactivex.disposables.Disposable

import model.BannerBean
import model.Event
import model.NewHomeListInfo
import model.SearchTerm
import model.TopCourse
import model.TopJobs
import model.TopNews
import model.TopProvince
import model.TopSchool
import model.TopSpecialty

import rx.rxInterval

import unnamed.MainBaseViewModel

/**
 * Builds the home list as a flat sequence of NewHomeListInfo rows. The type code on each row
 * selects how it is shown.
 */
class NewHomeViewModel1_3 : MainBaseViewModel() {

	val contentLivaData = BaseLiveData<MutableList<NewHomeListInfo>>()
	val pageLiveData = BaseLiveData<Int>()
	/**
	 * Tag on every course page request, used by refreshData to cancel it.
	 */
	val CoursePagingTag = "course_paging_rag"
	val searchTextLiveData = BaseLiveData<String>()
	private var intervalDispose: Disposable? = null

	val provinceLivaData = BaseLiveData<TopProvince>()

	/**
	 * An empty list and page 1 mean nothing is paged until the first sections arrive.
	 */
	init {
		contentLivaData.setValue { mutableListOf() }
		pageLiveData.setValue { 1 }
		getIndexSearchTerm()
	}

	/**
	 * Two requests run in a chain. The sections from the first request wait for the second, and
	 * the list is published only when both succeed.
	 */
	fun getIndexInfo(adcode:String,longitude:String,latitude:String) {
		http((apiStores as ApiService).getIndexInfo()) {
			onSuccess { t ->
				setBannerInfo(adcode, longitude,latitude,t.data?.topPic, t.data?.kongPic,t.data?.livePic,t.data?.topNews,t.data?.topJobs)
			}
		}
	}

	/**
	 * 设置轮播图内容
	 */
	private fun setBannerInfo(adcode:String,
							  longitude:String,
							  latitude:String,
							  topPicBeans: MutableList<BannerBean>?,
							  kongPicBeans: MutableList<BannerBean>?, livePic: MutableList<BannerBean>?, topNews: MutableList<TopNews>?, topJobs: MutableList<TopJobs>?) {
		// Types: 1 is the top banner, 2 is the minor icons and 13 is the live picture. Empty
		// sections add no row.
		val listInfos = arrayListOf<NewHomeListInfo>()

		if (topPicBeans != null && !topPicBeans.isNullOrEmpty()) {
			val newHomeListInfo = NewHomeListInfo()
			newHomeListInfo.setCurrType(1)
			newHomeListInfo.setHeadBanner(topPicBeans)
			listInfos.add(newHomeListInfo)
		}

		if (kongPicBeans != null && !kongPicBeans.isNullOrEmpty()) {
			val newHomeListInfo = NewHomeListInfo()
			newHomeListInfo.setCurrType(2)
			newHomeListInfo.setMinorIcon(kongPicBeans)
			listInfos.add(newHomeListInfo)
		}

		if (livePic != null && !livePic.isNullOrEmpty()) {
			val newLiveInfo = NewHomeListInfo()
			newLiveInfo.setCurrType(13)
			// Only the first live picture is shown.
			newLiveInfo.setLivePic(livePic[0])
			listInfos.add(newLiveInfo)
		}

		getIndexCourseInfo(listInfos,adcode,longitude,latitude,topNews,topJobs)
	}

	private fun getIndexCourseInfo(data:ArrayList<NewHomeListInfo>,adcode: String,
							   longitude: String,
							   latitude: String,topNews:MutableList<TopNews>?,topJobs:MutableList<TopJobs>?) {
		http((apiStores as ApiService).getIndexCourseInfo1(adcode,longitude,latitude)) {
			onSuccess { t ->
				setCourseInfo(data, t.data?.recommendSchools,t.data?.recommendMajors,t.data?.freeCourse, t.data?.liveCourse,topNews,topJobs,t.data?.recommendCourse,t.data?.course_sale_type,t.data?.course_price)
			}
		}
	}

	/**
	 * Sections are added in display order. Each one is preceded by a type 3 title row.
	 */
	private fun setCourseInfo(data:ArrayList<NewHomeListInfo>?, recommendSchools: MutableList<TopSchool>?,recommendMajors: MutableList<TopSpecialty>?, freeCourse: MutableList<TopCourse>?,
	 liveCourse: MutableList<TopCourse>?, hotNews: MutableList<TopNews>?, hotPost: MutableList<TopJobs>?, recommendCourse: MutableList<TopCourse>?,course_sale_type: Int?,course_price: Int?) {
		val listInfos = mutableListOf<NewHomeListInfo>()
		if (!data.isNullOrEmpty()) {
			listInfos.addAll(data)
		}

		if (!recommendMajors.isNullOrEmpty()) {
			//推荐专业
			val titleInfo = createTileType("专业推荐", 0, 0)
			listInfos.add(titleInfo)

			val listInfo = NewHomeListInfo()
			listInfo.setCurrType(4)
			listInfo.setRecommendMajors(recommendMajors)
			listInfos.add(listInfo)
		}

		if (!recommendSchools.isNullOrEmpty()) {
			//推荐院校
			val titleInfo = createTileType("院校推荐", 0, 0)
			listInfos.add(titleInfo)

			val listInfo = NewHomeListInfo()
			listInfo.setCurrType(12)
			listInfo.setRecommendSchools(recommendSchools)
			listInfos.add(listInfo)
		}

		if (!freeCourse.isNullOrEmpty()) {
			//免费课程
			val titleInfo = createTileType("免费课程", 0, course_price?:0)
			listInfos.add(titleInfo)

			freeCourse.forEachIndexed { index, n ->
				val listInfo = NewHomeListInfo()
				listInfo.setCurrType(5)
				listInfo.setFreeCourse(n)
				listInfo.setListIndex(index)
				listInfos.add(listInfo)
			}
		}

		if (!liveCourse.isNullOrEmpty()) {
			//精选直播
			val titleInfo = createTileType("精选直播", course_sale_type?:0, 0)
			listInfos.add(titleInfo)

			for (index in liveCourse.indices) {

				val listInfo = NewHomeListInfo()
				listInfo.setCurrType(6)
				listInfo.setLiveCourse(liveCourse[index])
				listInfo.setCourseType(course_sale_type?:0)
				listInfos.add(listInfo)

				// Type 7 dividers go only between rows. Three items give item, line, item, line,
				// item.
				if (index != liveCourse.lastIndex) {
					val lineInfo = NewHomeListInfo()
					lineInfo.setCurrType(7)
					listInfos.add(lineInfo)
				}
			}
		}

		if (!hotNews.isNullOrEmpty()) {
			//热门资讯
			val titleInfo = createTileType("热门资讯", 0, 0)
			listInfos.add(titleInfo)

			for (index in hotNews.indices) {
				val listInfo = NewHomeListInfo()
				listInfo.setCurrType(8)
				listInfo.setHotNew(hotNews[index])
				listInfo.setLastIndex(index == hotNews.lastIndex)
				listInfos.add(listInfo)

				if (index != hotNews.lastIndex) {
					val lineInfo = NewHomeListInfo()
					lineInfo.setCurrType(7)
					listInfos.add(lineInfo)
				}
			}
		}

		if (!hotPost.isNullOrEmpty()) {
			//热门岗位
			val titleInfo = createTileType("岗位推荐", 0, 0)
			listInfos.add(titleInfo)

			hotPost.forEachIndexed { _, n ->
				val listInfo = NewHomeListInfo()
				listInfo.setCurrType(9)
				listInfo.setRecommendPost(n)
				listInfos.add(listInfo)
			}
		}

		if (!recommendCourse.isNullOrEmpty()) {
			//课程推荐
			val titleInfo = createTileType("课程推荐", 0, 0)
			listInfos.add(titleInfo)

			recommendCourse.forEachIndexed { index, n ->
				val listInfo = NewHomeListInfo()
				listInfo.setCurrType(10)
				listInfo.setRecommendCourse(n)
				listInfo.setListIndex(index)
				listInfos.add(listInfo)
			}
		}


		// Appends rather than replaces, so the caller must clear the list first. The event is sent
		// afterwards so the fragment ends the refresh and starts paging.
		contentLivaData.setValueProperty { it.addAll(listInfos) }
		EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_REFRESH_FINISH))
	}

	private fun createTileType(title: String,courseType:Int,coursePrice:Int): NewHomeListInfo {
		val titleInfo = NewHomeListInfo()
		titleInfo.setCurrType(3)
		titleInfo.setTitle(title)
		titleInfo.setCourseType(courseType)
		titleInfo.setCoursePrice(coursePrice)
		return titleInfo
	}


	/**
	 * 首页在线课程  分页
	 */
	fun getIndexOnlineCourse(loadDataSuccess: (isComplete: Boolean) -> Unit, loadDataFail: (errorMsg: String) -> Unit) {
		// If no page is held, 2 is used, the first course page.
		val page = pageLiveData.value ?: 2

		http((apiStores as ApiService).getIndexOnlineCourse(page)) {
			tag = CoursePagingTag
			onSuccess { t ->
				val courses = t.data
				// A null or empty page means there are no more courses. The load-more footer is
				// closed.
				if (courses.isNullOrEmpty()) {
					//没有更多数据
					loadDataSuccess.invoke(true)
				} else {
					val listInfos = mutableListOf<NewHomeListInfo>()
					courses.forEach {
						val listInfo = NewHomeListInfo()
						// Paged courses reuse type 10, the recommended course row, but carry no
						// list index.
						listInfo.setCurrType(10)
						listInfo.setRecommendCourse(it)
						listInfos.add(listInfo)
					}

					contentLivaData.setValueProperty { it.addAll(listInfos) }

					loadDataSuccess.invoke(false)
				}
			}
			onFail { error, _ ->
				loadDataFail.invoke(error)
			}
		}
	}

	/**
	 * 加载下一页
	 */
	fun loadData() {
		pageLiveData.setValue {
			// A null page stays null.
			pageLiveData.value?.plus(1)
		}
	}

	/**
	 * 获取热搜搜索词
	 */
	private fun getIndexSearchTerm() {
		http((apiStores as ApiService).getIndexSearchTerm()) {
			onSuccess { t ->
				if(t.isSuccess){
					if(!t.data.isNullOrEmpty()){
						refreshSearchTerm(t.data!!)
					}
				}
			}
		}
	}

	/**
	 * 刷新热搜词
	 */
	private fun refreshSearchTerm(datas:MutableList<SearchTerm>){
		var index = 0
		// Cycles the hint through the terms, e.g. three terms give 0, 1, 2, 0. The disposable is
		// kept so onCleared can stop it.
		intervalDispose = rxInterval(3) {
			searchTextLiveData.setValue { datas[index].searchTerm }
			index++
			if (index >= datas.size) {
				index = 0
			}
		}
	}


	/**
	 * Stops the hint rotation so it does not outlive the view model.
	 */
	override fun onCleared() {
		super.onCleared()
		intervalDispose?.dispose()
	}
}
