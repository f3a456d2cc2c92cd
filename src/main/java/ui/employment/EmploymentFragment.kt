/*
 * Shows the employment home screen: a banner, a row of live recruitment meets, featured companies,
 * and a two-page pager of full-time and internship job lists, plus shortcuts into search, city
 * choice, resume, delivery, interview and collection screens. Banner data is requested from the
 * view model with one callback, and index data with a success callback and a Throwable callback.
 * Each callback holds the fragment weakly and forwards to setBannerInfo, setIndexInfo or
 * refreshComplete. The location state (adcode, longitude, latitude) is shared by refreshData, the
 * location listener and the city-selection event, so whichever of them wrote last decides the next
 * index request. setIndexInfo rebuilds the meet and company rows and replaces both pager pages on
 * every response.
 */
package ui.employment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import contants.Constants
import io.reactivex.functions.Consumer
import model.BannerBean
import model.EmploymentCompanyList
import model.EmploymentIndexResp
import model.EmploymentJobDetail
import model.EmploymentMeetList
import model.Event
import model.GaodeLocation
import model.ResumeCityDetail
import ui.company_detail.CompanyDetailActivity
import ui.company_list.CompanyListActivity
import ui.create_resume.CreateResumeActivity
import ui.delivery_records.DeliveryRecordsActivity
import ui.employment_collect.EmploymentCollectActivity
import ui.employment_search.EmploymentSearchActivity
import ui.interview_list.InterviewListActivity
import ui.login.LoginActivity
import ui.meet_detail.MeetDetailActivity
import ui.meet_list.MeetListActivity
import ui.post_list.PostListActivity
import ui.resume_city_list.ResumeCityListActivity
import ui.resume_list.ResumeListActivity
import ui.web.WebViewActivity
import unnamed.MainBaseFragment
import user.HyUserUtil
import util.GaodeLocationUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.StringUtils
import util.rxpermissions.isLocServiceEnable
import widget.CustomViewPager
import widget.TipTwoDialog
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout
import java.lang.ref.WeakReference

class EmploymentFragment: MainBaseFragment<EmploymentViewModel>(),NoneDoubleClick.NoneDoubleClickListener,
    PostListFragment.AddBtnClickListener{

    /**
     * Region code and coordinates sent with every index request. They are empty until a location
     * fix or a city choice sets them, and a city choice resets both coordinates to empty.
     */
    private var adcode = ""
    private var longitude = ""
    private var latitude = ""
    /**
     * This is the same list instance handed to the adapter in initViews. setupViewPager clears and
     * refills it, so position 0 is the full-time page and position 1 the internship page.
     */
    private val fragments = ArrayList<PostListFragment>()
    private var pagerAdapter:PostFragmentAdapter? = null
    /**
     * Filled from the index response's city, or 0 and empty when it is absent, and forwarded to
     * the search, company list and job list screens.
     */
    private var cityId = 0
    private var cityName = ""

    /**
     * receiveEvent below handles the login, logout and city-selection event codes.
     */
    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun getLayoutID(): Int {
        return R.layout.employment_layout
    }

    override fun initViews(view: View) {
        // Each of these views routes its taps to onNoDoubleClick through the NoneDoubleClick
        // listener this fragment implements.
        setOnClickListener(this,
            requireView().findViewById<TextView>(R.id.tvLocation),
            requireView().findViewById<TextView>(R.id.tvCompanyMore),
            requireView().findViewById<TextView>(R.id.tvJobMore),
            requireView().findViewById<TextView>(R.id.tvMeetMore),
            requireView().findViewById<TextView>(R.id.tvMyResume),
            requireView().findViewById<TextView>(R.id.tvMyDeliver),
            requireView().findViewById<TextView>(R.id.tvMyInterview),
            requireView().findViewById<TextView>(R.id.tvCollect),
            requireView().findViewById<TextView>(R.id.tvInternship),
            requireView().findViewById<TextView>(R.id.tvFullTime),
            requireView().findViewById<ImageView>(R.id.ivSearch))

        // Pull-to-refresh reloads banner and index data, and refreshComplete is what stops the
        // spinner.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refreshData()
        }
        // The adapter starts with no pages, because fragments stays empty until the first index
        // response reaches setupViewPager.
        pagerAdapter = PostFragmentAdapter(childFragmentManager,fragments)
        requireView().findViewById<CustomViewPager>(R.id.mViewPager).adapter = pagerAdapter
        requireView().findViewById<CustomViewPager>(R.id.mViewPager).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Swiping keeps the tab header in step with the page: position 0 highlights full time
            // and any other position highlights internship. resetHeight is given the new position
            // first.
            override fun onPageSelected(position: Int) {
                requireView().findViewById<CustomViewPager>(R.id.mViewPager).resetHeight(position)
                if (position == 0){
                    resetTabView(true)
                }else{
                    resetTabView(false)
                }
            }
        })
    }

    override fun onNoDoubleClick(v: View){
        when(v.id){
            // Search, company list and job list receive the cityId and cityName from the latest
            // index response, which are 0 and empty before one arrives.
            R.id.ivSearch ->{
                val intent = Intent(context, EmploymentSearchActivity::class.java)
                intent.putExtra(Constants.Key.CITY_ID,cityId)
                intent.putExtra(Constants.Key.CITY_NAME,cityName)
                startActivity(intent)
            }
            // Both tab branches style the header first and then move the pager. When the page
            // actually changes, onPageSelected styles the header again with the same result.
            R.id.tvFullTime ->{
                //全职工作
                resetTabView(true)
                requireView().findViewById<CustomViewPager>(R.id.mViewPager).currentItem = 0
            }
            R.id.tvInternship ->{
                //实习工作
                resetTabView(false)
                requireView().findViewById<CustomViewPager>(R.id.mViewPager).currentItem = 1

            }
            R.id.tvLocation ->{
                //去选择城市
                val intent = Intent(context, ResumeCityListActivity::class.java)
                // The EMPLOYMENTT_SELECT_CITY event handled in receiveEvent is what updates
                // tvLocation and reloads the data for a chosen city.
                intent.putExtra(Constants.Key.FROM_PAGE,3)
                startActivity(intent)
            }
            R.id.tvCompanyMore ->{
                //去企业列表
                val intent = Intent(context, CompanyListActivity::class.java)
                intent.putExtra(Constants.Key.CITY_ID,cityId)
                intent.putExtra(Constants.Key.CITY_NAME,cityName)
                startActivity(intent)
            }
            R.id.tvJobMore ->{
                //去岗位列表
                val intent = Intent(context, PostListActivity::class.java)
                intent.putExtra(Constants.Key.CITY_ID,cityId)
                intent.putExtra(Constants.Key.CITY_NAME,cityName)
                startActivity(intent)
            }
            R.id.tvMeetMore ->{
                //去招聘会列表
                startActivity(Intent(context,MeetListActivity::class.java))
            }
            // The four personal entries share one rule: a logged-in user opens the screen, and
            // anyone else is sent to LoginActivity instead.
            R.id.tvMyResume ->{
                //我的简历
                if (HyUserUtil.get().isLogin()){
                    startActivity(Intent(context,ResumeListActivity::class.java))
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }
            R.id.tvMyDeliver ->{
                //投递记录
                if (HyUserUtil.get().isLogin()){
                    startActivity(Intent(context,DeliveryRecordsActivity::class.java))
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }
            R.id.tvMyInterview ->{
                //面试邀约
                if (HyUserUtil.get().isLogin()){
                    startActivity(Intent(context,InterviewListActivity::class.java))
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }

            }
            R.id.tvCollect ->{
                //收藏
                if (HyUserUtil.get().isLogin()){
                    startActivity(Intent(context,EmploymentCollectActivity::class.java))
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }

            }
        }
    }

    /**
     * Called back by the PostListFragment pages, which receive this fragment as their listener in
     * setupViewPager. It uses the same login gate as the personal entries.
     */
    override fun addBtnClick(){
        if (HyUserUtil.get().isLogin()){
            startActivity(Intent(context,CreateResumeActivity::class.java))
        }else{
            startActivity(Intent(context,LoginActivity::class.java))
        }
    }

    /**
     * The selected tab gets orange bold text and a visible underline. The other gets grey normal
     * text and an INVISIBLE underline, which keeps its space so the header does not shift.
     */
    private fun resetTabView(isSelectedFullTime:Boolean){
        if (isSelectedFullTime){
            requireView().findViewById<TextView>(R.id.tvFullTime).setTextColor(Color.parseColor("#FF8129"))
            requireView().findViewById<TextView>(R.id.tvInternship).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<View>(R.id.lineFullTime).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.lineInternship).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvFullTime).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            requireView().findViewById<TextView>(R.id.tvInternship).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }else{
            requireView().findViewById<TextView>(R.id.tvInternship).setTextColor(Color.parseColor("#FF8129"))
            requireView().findViewById<TextView>(R.id.tvFullTime).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<View>(R.id.lineInternship).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.lineFullTime).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInternship).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            requireView().findViewById<TextView>(R.id.tvFullTime).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * refreshData is called as soon as getLocation returns, so its index request carries whatever
     * adcode and coordinates are held at that point, empty on a fresh fragment. The location
     * listener sends its own request when it reports.
     */
    override fun initData() {
        getLocation()
        refreshData()
    }

    override fun regObserver() {
    }

    fun refreshData(){
        // The banner and index requests are independent of each other, and the index request uses
        // the current adcode and coordinates.
        mViewModel.getBannerInfo(SetBannerInfoReference(this))
        mViewModel.getIndexInfo(adcode,longitude,latitude,ui.employment.SetIndexInfoReference4(this),ui.employment.RefreshCompleteReference4(this))
    }

    fun refreshComplete(){
        // The spinner is only stopped if a pull-to-refresh is in progress, so error callbacks from
        // location or city requests leave the layout alone.
        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing){
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    // The callback classes below hold the fragment weakly so a pending request does not leak it.
    class SetBannerInfoReference(t:EmploymentFragment): (List<BannerBean>?) -> Unit{
        private val reference = WeakReference(t)
        override fun invoke(banner: List<BannerBean>?){
            reference.get()?.setBannerInfo(banner)
        }
    }

    /**
     * A null or empty list hides the banner entirely. Otherwise the data, image loader and click
     * listener are set.
     */
    fun setBannerInfo(banner:List<BannerBean>?){
        if (banner.isNullOrEmpty()){
            requireView().findViewById<XBanner>(R.id.xbanner).visibility = View.GONE
        }else{
            requireView().findViewById<XBanner>(R.id.xbanner).visibility = View.VISIBLE
            requireView().findViewById<XBanner>(R.id.xbanner).setBannerData(banner)
            // The loader and click listener are only attached while the fragment has a context.
            // Inside run, this refers to that context, which both of them keep weakly.
            context?.run {
                requireView().findViewById<XBanner>(R.id.xbanner).loadImage(ui.employment.BannerImageLoader(this))
                requireView().findViewById<XBanner>(R.id.xbanner).setOnItemClickListener(ui.employment.BannerClickListener(this))
            }
        }
    }

    /**
     * Items without a jumpUrl do nothing on tap, and the others open WebViewActivity with the URL
     * and with the subject as title. model is cast to BannerBean, so any other item type throws
     * ClassCastException.
     */
    class BannerClickListener(context:Context): XBanner.OnItemClickListener{
        private val reference = WeakReference(context)
        override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
            val bean = model as BannerBean
            if (!bean.jumpUrl.isNullOrEmpty()){
                val intent = Intent(reference.get(), WebViewActivity::class.java)
                intent.putExtra(Constants.Key.URL,bean.jumpUrl)
                intent.putExtra(Constants.Key.SHOW_TITLTE,bean.subject)
                // Nothing is started if the context has already been collected.
                reference.get()?.let { it.startActivity(intent) }
            }
        }
    }

    class BannerImageLoader(context: Context) : XBanner.XBannerAdapter{
        private val reference = WeakReference(context)
        override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
            // Loading is skipped when the context is gone. A null bean passes a null picUrl to
            // GlideUtils, and view must be an ImageView or the cast throws.
            val bean = model as BannerBean?
            val context = reference.get() ?: return
            GlideUtils.loadRadiusImage(context, bean?.picUrl, view as ImageView)
        }
    }

    /**
     * This success and error pair is used by refreshData, and the error side only stops the
     * refresh spinner.
     */
    class SetIndexInfoReference4(t:EmploymentFragment): Consumer<EmploymentIndexResp?>{
        private val reference = WeakReference(t)
        override fun accept(it: EmploymentIndexResp?) {
            reference.get()?.setIndexInfo(it)
        }
    }
    class RefreshCompleteReference4(t:EmploymentFragment): Consumer<Throwable>{
        private val reference = WeakReference(t)
        override fun accept(it: Throwable?) {
            reference.get()?.refreshComplete()
        }
    }
    private fun getLocation(){
        // Without a context there is no location attempt and no dialog.
        if (null == context){
            return
        }
        // With the location service on, a fix is requested. With it off, TipTwoDialog is shown,
        // and its action opens the system location settings.
        if ((context as Context).isLocServiceEnable()){
            GaodeLocationUtil(context as Context).setGaodeLocatinListener(object : GaodeLocationUtil.GaodeLocationListener{

                // Stores the fix, shows its city in tvLocation and requests index data for that
                // place.
                override fun onLocation(location: GaodeLocation?) {
                    latitude = location?.latitude.toString()
                    longitude = location?.longitude.toString()
                    val city = location?.city.toString()
                    requireView().findViewById<TextView>(R.id.tvLocation).text = city
                    adcode = location?.adCode.toString()
                    mViewModel.getIndexInfo(adcode,longitude,latitude,ui.employment.SetIndexInfoReference(this@EmploymentFragment),ui.employment.RefreshCompleteReference(this@EmploymentFragment))
                }

                // On failure the code is logged and index data is requested with the values
                // already held, which are empty unless a city choice or an earlier fix set them.
                override fun fail(code: Int) {
                    Log.e("Location", "定位失败,code->$code")
                    mViewModel.getIndexInfo(adcode,longitude,latitude,ui.employment.SetIndexInfoReference2(this@EmploymentFragment),ui.employment.RefreshCompleteReference2(this@EmploymentFragment))
                }

            })
        }else{
            TipTwoDialog(context as Context) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }.show()
        }

    }

    /**
     * Each request site gets its own callback pair. These success and error classes behave alike,
     * forwarding to setIndexInfo or refreshComplete while the fragment is still reachable.
     */
    class SetIndexInfoReference(t:EmploymentFragment):Consumer<EmploymentIndexResp>{
        private val reference = WeakReference(t)
        override fun accept(it: EmploymentIndexResp?) {
            reference.get()?.setIndexInfo(it)
        }
    }

    class SetIndexInfoReference2(t:EmploymentFragment):Consumer<EmploymentIndexResp>{
        private val reference = WeakReference(t)
        override fun accept(it: EmploymentIndexResp?) {
            reference.get()?.setIndexInfo(it)
        }
    }

    class RefreshCompleteReference(t:EmploymentFragment):Consumer<Throwable>{
        private val reference = WeakReference(t)
        override fun accept(it: Throwable?) {
            reference.get()?.refreshComplete()
        }
    }

    class RefreshCompleteReference2(t:EmploymentFragment):Consumer<Throwable>{
        private val reference = WeakReference(t)
        override fun accept(it: Throwable?) {
            reference.get()?.refreshComplete()
        }
    }

    class SetIndexInfoReference3(t:EmploymentFragment):Consumer<EmploymentIndexResp>{
        private val reference = WeakReference(t)
        override fun accept(it: EmploymentIndexResp?) {
            reference.get()?.setIndexInfo(it)
        }
    }

    class RefreshCompleteReference3(t:EmploymentFragment):Consumer<Throwable>{
        private val reference = WeakReference(t)
        override fun accept(it: Throwable?) {
            reference.get()?.refreshComplete()
        }
    }

    /**
     * Rebuilds the meet and company sections from scratch. Both containers are emptied first, so
     * repeated responses from refresh, location or a city change replace the rows instead of
     * stacking them.
     */
    fun setIndexInfo(info:EmploymentIndexResp?){
        requireView().findViewById<LinearLayout>(R.id.llMeet).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.llCompany).removeAllViews()
        // Stored for the navigation intents in onNoDoubleClick.
        cityId = info?.city?.cityId ?:0
        cityName = info?.city?.name ?:""

        // The section is hidden only for a non-null empty list. A null info or a null meetList
        // takes the else branch, which shows the title and divider with no rows.
        if (info?.meetList?.isEmpty() == true){
            requireView().findViewById<RelativeLayout>(R.id.rlMeetTitle).visibility = View.GONE
            requireView().findViewById<View>(R.id.divisionMeet).visibility = View.GONE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.rlMeetTitle).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.divisionMeet).visibility = View.VISIBLE
            // Only the last row gets isLast true, which hides its divider. For three meets,
            // indices 0 and 1 show the line and index 2 hides it.
            info?.meetList?.forEachIndexed { index, employmentMeetList ->
                if (index != info.meetList?.lastIndex){
                    createMeetItemView(employmentMeetList,false)
                }else{
                    createMeetItemView(employmentMeetList,true)
                }
            }
        }


        // Same hide and last-row rules as for the meets.
        if (info?.corpList?.isEmpty() == true){
            requireView().findViewById<RelativeLayout>(R.id.rlCompanyTitle).visibility = View.GONE
            requireView().findViewById<View>(R.id.divisionCompany).visibility = View.GONE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.rlCompanyTitle).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.divisionCompany).visibility = View.VISIBLE
            info?.corpList?.forEachIndexed { index, employmentCompanyList ->
                if (index != info.corpList?.lastIndex){
                    createCompanyItemView(employmentCompanyList,false)
                }else{
                    createCompanyItemView(employmentCompanyList,true)
                }
            }
        }
        // status 2 becomes the isHasResume flag for both pages. Missing job lists become empty
        // lists, so both pages are still created.
        val isHasResume = info?.status == 2
        val fullTime = info?.fulltime ?: ArrayList()
        val internShip = info?.internship ?: ArrayList()
        setupViewPager(isHasResume,fullTime,internShip)
    }

    private fun setupViewPager(isHasResume:Boolean,fullTime:List<EmploymentJobDetail>,internShip:List<EmploymentJobDetail>){
        // New fragments are built on every response. Each is given the pager view, its page index
        // (0 for full time, 1 for internship), its jobs, the resume flag and this fragment as
        // AddBtnClickListener.
        val fullTimeListFragment = PostListFragment(requireView().findViewById(R.id.mViewPager),0,fullTime,isHasResume,this)
        val internShipFragment = PostListFragment(requireView().findViewById(R.id.mViewPager),1,internShip,isHasResume,this)
        // Clearing and refilling the shared list before setNewFragments keeps the adapter and the
        // tab mapping in onNoDoubleClick aligned on the same two positions.
        fragments.clear()
        fragments.add(fullTimeListFragment)
        fragments.add(internShipFragment)
        pagerAdapter?.setNewFragments(fragments)
    }

    private fun createMeetItemView(meetInfo:EmploymentMeetList?,isLast:Boolean){
        // The row is skipped silently when the fragment has no context.
        val ctx = context ?: return
        val linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The row is inflated with no parent, so the XML root layout params are not applied, and
        // the explicit MATCH_PARENT by WRAP_CONTENT params set next replace them.
        val view = LayoutInflater.from(ctx).inflate(R.layout.employment_item_meet,null)
        view.layoutParams = linearLayoutParams
        val ivCover:ImageView = view.findViewById(R.id.iv_cover)
        val tvMeetName:TextView = view.findViewById(R.id.tvMeetName)
        val tvMeetTime:TextView = view.findViewById(R.id.tvMeetTime)
        val line:View = view.findViewById(R.id.line)
        val rlMeetContent:RelativeLayout = view.findViewById(R.id.rlMeetContent)
        tvMeetName.text = meetInfo?.meetTitle ?:""
        // A missing start time still shows the prefix, with nothing after it.
        tvMeetTime.text = "直播时间："+(meetInfo?.startTimeFormat ?:"")
        if(isLast){
            line.visibility = View.INVISIBLE
        }else{
            line.visibility = View.VISIBLE
        }
        GlideUtils.loadRadiusImage(ctx,meetInfo?.meetCover,ivCover)
        // The listener captures this row's meet and holds the fragment weakly.
        rlMeetContent.setOnClickListener(MeetClickListener(this,meetInfo,isLast))
        requireView().findViewById<LinearLayout>(R.id.llMeet).addView(view)
    }

    /**
     * Opens MeetDetailActivity with the meet's id, which is null when meetInfo is null.
     */
    class MeetClickListener(t:EmploymentFragment,val meetInfo:EmploymentMeetList?,val isLast: Boolean): View.OnClickListener{
        private val reference = WeakReference(t)
        override fun onClick(v: View?) {
            val intent = Intent(reference.get()?.context,MeetDetailActivity::class.java)
            intent.putExtra(Constants.Key.MEET_ID,meetInfo?.meetId)
            reference.get()?.startActivity(intent)
        }
    }

    private fun createCompanyItemView(companyInfo:EmploymentCompanyList?,isLast:Boolean){
        val ctx = context ?: return
        val linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(ctx).inflate(R.layout.employment_item_company,null)
        view.layoutParams = linearLayoutParams
        val icCover:ImageView = view.findViewById(R.id.ic_cover)
        val tvCompanyName:TextView = view.findViewById(R.id.tvCompanyName)
        val tvDesc:TextView = view.findViewById(R.id.tvDesc)
        val line:View = view.findViewById(R.id.line)
        val flowLayout:TagFlowLayout = view.findViewById(R.id.flowLayout)
        val rlCompanyContent:RelativeLayout = view.findViewById(R.id.rlCompanyContent)

        tvCompanyName.text = companyInfo?.corpName ?:""
        // The scale and finance names, empty when missing, are joined by StringUtils.dealStrSplit
        // with " | " as the separator.
        tvDesc.text = StringUtils.dealStrSplit(" | ", companyInfo?.scaleName ?:"",companyInfo?.financeName ?:"")
        if(isLast){
            line.visibility = View.INVISIBLE
        }else{
            line.visibility = View.VISIBLE
        }
        GlideUtils.loadRadiusImage(ctx,companyInfo?.corpLogo,icCover)
        val tagList = companyInfo?.labelList ?: ArrayList()
        // Each label becomes a TextView that is inflated with flowLayout as its parent but not
        // attached. This keeps the item's XML layout params, and the view is returned from
        // getView.
        flowLayout.adapter = object : TagAdapter<String>(tagList){
            override fun getView(parent: FlowLayout?, position: Int, t: String?): TextView {
                val tv = LayoutInflater.from(ctx).inflate(R.layout.employment_tag_item,flowLayout,false) as TextView
                tv.text = t
                return tv
            }
        }
        rlCompanyContent.setOnClickListener(CompanyClickListener(this,companyInfo,isLast))
        requireView().findViewById<LinearLayout>(R.id.llCompany).addView(view)
    }

    /**
     * Opens CompanyDetailActivity with the corpId under the CROP_ID key.
     */
    class CompanyClickListener(t:EmploymentFragment,val info:EmploymentCompanyList?,val isLast: Boolean): View.OnClickListener{
        private val reference = WeakReference(t)
        override fun onClick(v: View?) {
            val intent = Intent(reference.get()?.context,CompanyDetailActivity::class.java)
            intent.putExtra(Constants.Key.CROP_ID,info?.corpId)
            reference.get()?.startActivity(intent)
        }
    }

    /**
     * Login and logout both reload the banner and index data through refreshData.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when(event.code){
            Constants.EventCode.LOGIN_SUC,HyUserUtil.get().LOGIN_OUT ->{
                //登录成功，登出 刷新数据
                refreshData()
            }
            Constants.EventCode.EMPLOYMENTT_SELECT_CITY ->{
                // event.data must be a ResumeCityDetail, or the cast throws. The coordinates are
                // cleared, so this request and later refreshes go by the chosen adcode alone until
                // a new location fix overwrites them.
                val data = event.data as ResumeCityDetail
                requireView().findViewById<TextView>(R.id.tvLocation).text = data.name ?: ""
                adcode = data.adcode ?:""
                longitude = ""
                latitude = ""
                mViewModel.getIndexInfo(adcode,longitude,latitude,ui.employment.SetIndexInfoReference3(this),ui.employment.RefreshCompleteReference3(this))
            }
        }
    }
}
