/*
 * Holds the home screen's state and builds its list of rows. Each row is a NewHomeListInfo whose
 * currType picks its kind: 1 banner, 2 icons, 13 live picture, 3 title, 4 majors, 12 schools, 5
 * free course, 6 live course, 7 divider, 8 news, 9 job, 10 course. setBannerInfo builds the
 * leading rows and starts the course request. Its result goes to setCourseInfo, which appends all
 * rows at once and posts HOME_REFRESH_FINISH. Paged courses then come from getIndexOnlineCourse
 * for each pageLiveData value. init also requests search terms, and refreshSearchTerm rotates the
 * hint on a timer that onCleared disposes.
 */
package ui.new_home1_3


import base.BaseLiveData

import contants.Constants

import eventbus.EventBusUtil

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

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

class NewHomeViewModel1_3 : MainBaseViewModel() {

	/**
	 * The fragment's adapter holds this one list instance. It is changed in place with clear and
	 * addAll, never replaced after init, so the adapter and click handlers always point at the
	 * current rows.
	 */
	val contentLivaData = BaseLiveData<MutableList<NewHomeListInfo>>()
	/**
	 * Page counter. It is 1 while the sections load and 2 or more for course pages, and the
	 * fragment fetches courses whenever it is 2 or more.
	 */
	val pageLiveData = BaseLiveData<Int>()
	/**
	 * Set on every course page request, so refreshData can cancel them as a group.
	 */
	val CoursePagingTag = "course_paging_rag"
	val searchTextLiveData = BaseLiveData<String>()
	private var intervalDispose: Disposable? = null

	val provinceLivaData = BaseLiveData<TopProvince>()

	init {
		contentLivaData.setValue { mutableListOf() }
		pageLiveData.setValue { 1 }
		getIndexSearchTerm()
	}

	/**
	 * Two requests run in a chain. The sections from the first request wait for the second, and
	 * the list is published when the second answers; a failed request adds no sections.
	 */
	fun getIndexInfo(adcode:String,longitude:String,latitude:String) {
		http(apiStores.getIndexInfo(), BannerQueryInit(this, adcode, longitude, latitude))
	}

	/**
	 * 设置轮播图内容
	 */
	internal fun setBannerInfo(adcode:String,
							  longitude:String,
							  latitude:String,
							  topPicBeans: List<BannerBean>?,
							  kongPicBeans: List<BannerBean>?, livePic: List<BannerBean>?, topNews: List<TopNews>?, topJobs: List<TopJobs>?) {
		val listInfos = arrayListOf<NewHomeListInfo>()

		// Each non-empty group becomes a single row holding the whole list. A null or empty group
		// adds nothing.
		if (topPicBeans != null && !topPicBeans.isNullOrEmpty()) {
			val newHomeListInfo = NewHomeListInfo()
			newHomeListInfo.currType = 1
			newHomeListInfo.headBanner = topPicBeans
			listInfos.add(newHomeListInfo)
		}

		if (kongPicBeans != null && !kongPicBeans.isNullOrEmpty()) {
			val newHomeListInfo = NewHomeListInfo()
			newHomeListInfo.currType = 2
			newHomeListInfo.minorIcon = kongPicBeans
			listInfos.add(newHomeListInfo)
		}

		if (livePic != null && !livePic.isNullOrEmpty()) {
			val newLiveInfo = NewHomeListInfo()
			newLiveInfo.currType = 13
			// Only the first live picture is used.
			newLiveInfo.livePic = livePic[0]
			listInfos.add(newLiveInfo)
		}

		// The rows built so far travel with the news and job lists into the course request, so
		// nothing is published until that request answers.
		getIndexCourseInfo(listInfos,adcode,longitude,latitude,topNews,topJobs)
	}

	internal fun getIndexCourseInfo(data:ArrayList<NewHomeListInfo>?,adcode: String,
							   longitude: String,
							   latitude: String,topNews:List<TopNews>?,topJobs:List<TopJobs>?) {
		http(apiStores.getIndexCourseInfo1(adcode,longitude,latitude), CourseQueryInit(this, data, topNews, topJobs))
	}

	internal fun setCourseInfo(data:ArrayList<NewHomeListInfo>?, recommendSchools: List<TopSchool>?,recommendMajors: List<TopSpecialty>?, freeCourse: List<TopCourse>?,
	 liveCourse: List<TopCourse>?, hotNews: List<TopNews>?, hotPost: List<TopJobs>?, recommendCourse: List<TopCourse>?,course_sale_type: Int?,course_price: Int?) {
		val listInfos = mutableListOf<NewHomeListInfo>()
		// The banner rows go first so they stay at the top.
		if (!data.isNullOrEmpty()) {
			listInfos.addAll(data)
		}

		// Sections follow this order: majors, schools, free courses, live courses, news, jobs,
		// recommended courses. Each section present starts with a type 3 title row.
		if (!recommendMajors.isNullOrEmpty()) {
			//推荐专业
			val titleInfo = createTileType("专业推荐", 0, 0)
			listInfos.add(titleInfo)

			val listInfo = NewHomeListInfo()
			listInfo.currType = 4
			listInfo.recommendMajors = recommendMajors
			listInfos.add(listInfo)
		}

		if (!recommendSchools.isNullOrEmpty()) {
			//推荐院校
			val titleInfo = createTileType("院校推荐", 0, 0)
			listInfos.add(titleInfo)

			val listInfo = NewHomeListInfo()
			listInfo.currType = 12
			listInfo.recommendSchools = recommendSchools
			listInfos.add(listInfo)
		}

		if (!freeCourse.isNullOrEmpty()) {
			//免费课程
			val titleInfo = createTileType("免费课程", 0, course_price?:0)
			listInfos.add(titleInfo)

			// listIndex records each course's position within its section.
			freeCourse.forEachIndexed { index, n ->
				val listInfo = NewHomeListInfo()
				listInfo.currType = 5
				listInfo.freeCourse = n
				listInfo.listIndex = index
				listInfos.add(listInfo)
			}
		}

		if (!liveCourse.isNullOrEmpty()) {
			//精选直播
			val titleInfo = createTileType("精选直播", course_sale_type?:0, 0)
			listInfos.add(titleInfo)

			// A divider row goes between live courses, with none after the last. Three courses
			// give: title, c0, line, c1, line, c2.
			for (index in liveCourse.indices) {

				val listInfo = NewHomeListInfo()
				listInfo.currType = 6
				listInfo.liveCourse = liveCourse[index]
				listInfo.courseType = course_sale_type?:0
				listInfos.add(listInfo)

				if (index != liveCourse.lastIndex) {
					val lineInfo = NewHomeListInfo()
					lineInfo.currType = 7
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
				listInfo.currType = 8
				listInfo.hotNew = hotNews[index]
				// isLastIndex is true only for the final news row.
				listInfo.isLastIndex = index == hotNews.lastIndex
				listInfos.add(listInfo)

				if (index != hotNews.lastIndex) {
					val lineInfo = NewHomeListInfo()
					lineInfo.currType = 7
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
				listInfo.currType = 9
				listInfo.recommendPost = n
				listInfos.add(listInfo)
			}
		}

		if (!recommendCourse.isNullOrEmpty()) {
			//课程推荐
			val titleInfo = createTileType("课程推荐", 0, 0)
			listInfos.add(titleInfo)

			recommendCourse.forEachIndexed { index, n ->
				val listInfo = NewHomeListInfo()
				listInfo.currType = 10
				listInfo.recommendCourse = n
				listInfo.listIndex = index
				listInfos.add(listInfo)
			}
		}


		// These rows are appended to the list refreshData emptied. The event then lets the
		// fragment move the page to 2.
		contentLivaData.setValueProperty { it.addAll(listInfos) }
		EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_REFRESH_FINISH))
	}

	private fun createTileType(title: String,courseType:Int,coursePrice:Int): NewHomeListInfo {
		val titleInfo = NewHomeListInfo()
		titleInfo.currType = 3
		titleInfo.title = title
		titleInfo.courseType = courseType
		titleInfo.coursePrice = coursePrice
		return titleInfo
	}


	/**
	 * 首页在线课程  分页
	 */
	fun getIndexOnlineCourse(loadDataSuccess: (isComplete: Boolean) -> Unit, loadDataFail: (errorMsg: String) -> Unit) {
		// Falls back to 2 when the page has no value.
		val page = pageLiveData.value ?: 2

		http(apiStores.getIndexOnlineCourse(page)) {
			tag = CoursePagingTag
			onSuccess { t ->
				val courses = t.data
				// A null or empty page means there are no more courses, so the callback gets true.
				// Otherwise the rows are appended and the callback gets false.
				if (courses.isNullOrEmpty()) {
					//没有更多数据
					loadDataSuccess.invoke(true)
				} else {
					val listInfos = mutableListOf<NewHomeListInfo>()
					courses.forEach {
						val listInfo = NewHomeListInfo()
						listInfo.currType = 10
						listInfo.recommendCourse = it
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
		// The new page value fires the fragment's page observer, which fetches that page.
		pageLiveData.setValue(NextPageFun(this))
	}

	/**
	 * 获取热搜搜索词
	 */
	private fun getIndexSearchTerm() {
		http(apiStores.getIndexSearchTerm(), SearchTermsQuery(this))
	}

	/**
	 * 刷新热搜词
	 */
	internal fun refreshSearchTerm(datas:List<SearchTerm>){
		// One IntRef is created here and shared by every run of SearchTextRotator on the interval.
		// The returned Disposable is kept so the timer can be stopped.
		intervalDispose = rxInterval(3, ioTask = SearchTextRotator(this, datas, Ref.IntRef()))
	}


	override fun onCleared() {
		super.onCleared()
		// Stops the search-hint timer when the view model is cleared.
		intervalDispose?.dispose()
	}
}
