/*
 * Drives the home screen. It works out a region code and coordinates, asks the view model to
 * rebuild the section list, and shows that list in a RecyclerView with pull-to-refresh and
 * load-more. Startup ends in refreshData on every path: through the first-launch permission
 * prompt, or through getLocation. When the view model posts HOME_REFRESH_FINISH, the page number
 * moves to 2, and the page observer then fetches courses one page at a time. The adapter and all
 * five click handlers share the list object held by contentLivaData, so changes the view model
 * makes to that list are what the adapter shows.
 */
package ui.new_home1_3

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.mobstat.StatService
import com.briteria.main.R

import contants.Constants

import http.OkHttpUtil

import kotlinx.android.synthetic.main.new_home_1_3_layout.*

import model.Event
import model.GaodeLocation
import model.ProvinceDetail

import ui.home_search.HomeSearchActivity
import ui.province_select.ProvinceSelectActivity

import unnamed.MainBaseFragment

import util.ActionUtil
import util.GaodeLocationUtil
import util.NewHomeItemDecoration1_3
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.toast
import util.extended.inflate
import util.rxpermissions.checkLocationPermission
import util.rxpermissions.isLocServiceEnable
import util.rxpermissions.requestRxPermission

import widget.TipTwoDialog

class NewHomeFragment1_3 : MainBaseFragment<NewHomeViewModel1_3>(),
		NoneDoubleClick.NoneDoubleClickListener {

	internal var homeAdapter: NewHomeAdapter1_3? = null
	/**
	 * Region code sent with the section request. It is empty until getLocation sets a
	 * province-level code or a province-change event replaces it.
	 */
	internal var adcode: String = ""
	/**
	 * Coordinates are kept as strings. Choosing a province by hand clears them, so the request
	 * then relies on the region code alone.
	 */
	private var longitude: String = ""
	private var latitude: String = ""

	override fun initViews(view: View) {
		setOnClickListener(this, tvSearch, tvLocation)
		requestPermission()
		refreshLayout.setOnRefreshListener { refreshData() }
	}

	/**
	 * Cancels any course page still in flight so a late reply cannot append to the list being
	 * rebuilt. It then empties the shared list and resets the page to 1, so the page observer
	 * fetches nothing until the sections finish. Only then does it request the sections.
	 */
	internal fun refreshData() {
		OkHttpUtil
				.getInstance()
				.cancelTag(mViewModel.CoursePagingTag)
		mViewModel.contentLivaData.setValueProperty { it.clear() }
		mViewModel.pageLiveData.setValue { 1 }
		mViewModel.getIndexInfo(adcode, longitude, latitude)
	}

	override fun onNoDoubleClick(v: View) {
		when(v.id){
			R.id.tvSearch ->{
				startActivity(Intent(context,HomeSearchActivity::class.java))
			}
			R.id.tvLocation ->{
				startActivity(Intent(context,ProvinceSelectActivity::class.java))
			}
		}
	}

	override fun getLayoutID(): Int = R.layout.new_home_1_3_layout

	override fun initData() {
		// The view model's init sets this value to an empty list, so the block runs. The adapter
		// is built on that same list instance.
		mViewModel.contentLivaData.value?.let { list ->
			val adapter = NewHomeAdapter1_3(list)
			rv_list.layoutManager = GridLayoutManager(context, 8)
			rv_list.addItemDecoration(NewHomeItemDecoration1_3())
			adapter.bindToRecyclerView(rv_list)


			//头部banner点击
			adapter.bannerItemClickFun = BannerJumpFun(list, this)


			//小图标点击
			adapter.minorIconItemClickFun = JumpPageLambda(list, this)

			//大家都在查点击
			adapter.specialtyJumpFun = OpenWebLambda(list, this)

			//院校推荐点击
			adapter.schoolJumpFun = SchoolMajorLambda(list, this)

			//点击课程
			adapter.setOnItemChildClickListener(ItemChildClickListener(list, this))

			//加载更多
			adapter.setOnLoadMoreListener({
				// loadData moves pageLiveData forward, and the page observer then requests that
				// page.
				mViewModel.loadData()
				homeAdapter?.let {
					it.setEnableLoadMore(true)
				}
			}, rv_list)

			homeAdapter = adapter
		}
	}

	override fun regObserver() {
		observe(mViewModel.contentLivaData) {
			if (it.isNullOrEmpty()) {
				//数据为空
				noDataView()
			}
			// Passes the adapter the same list instance it was built on.
			homeAdapter?.setNewData(it)
		}

		observe(mViewModel.pageLiveData) {
			// Page 2 and every later page fetch courses. Page 2 is set once the section requests
			// have finished.
			if (it >= 2) {
				mViewModel.getIndexOnlineCourse({
					loadDataSuccess(it)
				}, {
					loadDataFail(it)
				})
			}
		}

		observe(mViewModel.searchTextLiveData) {
			tvSearch.hint = it
		}

		observe(mViewModel.provinceLivaData, LocationObserver(this))

	}

	//加载更多成功
	internal fun loadDataSuccess(isComplete: Boolean) {
		// True means the page came back empty, and loadMoreEnd stops further loading. False ends
		// only this load, so the next one can follow.
		if (isComplete) {
			//没有数据了
			homeAdapter?.loadMoreEnd()
		} else {
			homeAdapter?.loadMoreComplete()
		}
	}

	//加载更多失败
	internal fun loadDataFail(errorMsg: String) {
		homeAdapter?.loadMoreFail()
		errorMsg.toast()
	}


	//展示无数据
	internal fun noDataView() {
		var noDataView = context?.inflate(R.layout.common_no_data_view, null)
		noDataView?.let {
			val ivImage = it.findViewById<ImageView>(R.id.ivImage)
			val tvText = it.findViewById<TextView>(R.id.tvText)
			tvText.text = Constants.CommonStr.COMMON_NO_DATA
			ivImage.setImageResource(R.drawable.common_no_data)
			homeAdapter?.setEmptyView(it)
		}
	}

	override fun receiveEvent(event: Event<*>) {
		super.receiveEvent(event)
		when (event.code) {
			Constants.EventCode.HOME_PROVINCE_CHANGED -> {
				//修改省份 重新获取数据
				val data = event.data as ProvinceDetail
				// The same adcode means no reload. A different one clears the coordinates, so the
				// new request goes by the chosen province only.
				if (data.adcode != adcode) {
					adcode = data.adcode ?: ""
					latitude = ""
					longitude = ""

					refreshData()
				}
			}

			Constants.EventCode.HOME_REFRESH_FINISH -> {
				//网络请求全部完成
				refreshLayout.finishRefresh()
				// Setting 2 makes the page observer fetch the first course page. refreshData puts
				// it back to 1 before the next section rebuild.
				mViewModel.pageLiveData.setValue { 2 }
			}
		}
	}

	internal fun dealJumpPage(jumpUrl: String, jumpType: Int) {
		context?.let {
			ActionUtil.dealJumpUrl(it, jumpUrl, jumpType)
		}
	}


	override fun isUseEventBus(): Boolean {
		return true
	}


	override fun onResume() {
		super.onResume()
		StatService.onPageStart(context, "首页")
	}

	override fun onPause() {
		super.onPause()
		StatService.onPageEnd(context, "首页")
	}

	/**
	 * Showing or hiding the fragment with show/hide does not call onResume or onPause, so page
	 * timing is also started and ended here.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) {
			StatService.onPageStart(context, "首页")
		} else {
			StatService.onPageEnd(context, "首页")
		}
	}

	internal fun getLocation() {
		context?.run {
			// If location is off or not permitted, a dialog offers the settings page; cancelling it
			// loads the page without location.
			if (!isLocServiceEnable() || !checkLocationPermission()) {
				TipTwoDialog(this, LocationTipDialogFun(this@NewHomeFragment1_3)).show()
			} else {
				GaodeLocationUtil(this)
						.setGaodeLocatinListener(object : GaodeLocationUtil.GaodeLocationListener {
							override fun onLocation(location: GaodeLocation?) {
								latitude = location?.latitude.toString()
								longitude = location?.longitude.toString()
								val province = location?.province.toString()
								// Keeps the first two digits of the area code and pads them with
								// "0000". For example, "110105" becomes "110000", the
								// province-level code.
								adcode = location?.adCode.toString().substring(0, 2).plus("0000")

								Log.e("Location", "latitude-->$latitude,longitude-->$longitude,province-->$province")

								// The observer writes the province name into tvLocation.
								mViewModel.provinceLivaData.setValue(ProvinceSupplier2(this@NewHomeFragment1_3, province))

								// Location succeeded, so the section request carries coordinates
								// and the derived code.
								refreshData()
							}

							override fun fail(code: Int) {
								Log.e("Location", "定位失败,code->$code")
								// Location failed, but the page still loads, using whatever adcode
								// and coordinates are already set.
								refreshData()
							}
						})

			}
		}
	}


	private fun requestPermission() {
		// The flag is cleared before asking, so this prompt appears only on the first launch. Every
		// answer goes on to getLocation, which asks again through its dialog when refused.
		if (SharePreferenceUtil.getInstance().getValue(Constants.Key.IS_FIRST_LAUNCH, true)) {
			SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_FIRST_LAUNCH, false)

			requestRxPermission(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
					LocationRefreshOne(this), LocationRefreshTwo(this), LocationRefreshThree(this))
		} else {
			getLocation()
		}
	}

}
