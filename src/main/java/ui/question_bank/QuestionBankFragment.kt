/*
 * Runs the question bank tab, switching between a login prompt and a two-column question list
 * whose header shows the chosen specialty, stats, tabs and a sort menu. restorePageView is the
 * entry point: initData calls it, and receiveEvent calls it again on login, logout or refresh
 * events. When logged in, it reloads the saved specialty JSON from MMKV, then loadData reads the
 * model id from SharePreferenceUtil and asks the view model for specialties and home page info.
 * The three LiveData observers registered in regObserver react to the results. A scroll listener
 * shows or hides the pinned top title bar.
 */
package ui.question_bank

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import dialog.SetupSpecialtyDialog
import eventbus.EventBusUtil
import model.Event
import model.SpecialtyData
import model.SpecialtyItemDetail
import model.SpecialtyListData
import pop.QuestionCollectionPop
import unnamed.MainBaseFragment
import user.HyUserUtil
import util.DisplayUtils
import util.GsonUtil
import util.MMKVUtil
import util.QuestionBankItemDecoration
import util.SharePreferenceUtil
import util.extended.inflate

class QuestionBankFragment : MainBaseFragment<QuestionBankViewModel>() {

    /**
     * mModelId comes from preferences (0 when absent); mSpecialtyId comes from the parsed saved
     * specialty and stays null when nothing was saved.
     */
    var mModelId : Int? = null
    var mSpecialtyId : Int? = null

    /**
     * While this is null, showSpecialtyDialog shows nothing.
     */
    var specialtyDatas : List<SpecialtyData>? = null

    /**
     * Serialized SpecialtyItemDetail read back from MMKV in restorePageView; an empty value means
     * no specialty is chosen, and onHiddenChanged then prompts for one.
     */
    var selectedSpecialty = ""
    var selectedDisciplineId : Int? = null
    var selectedPosition = 0
    var adapter: QuestionBankAdapter? = null
    var headAdapter: HeadAdapter? = null

    private var tvEnglishName: TextView? = null
    var tvSubject: TextView? = null
    private var ivMore : ImageView? = null
    private var rvHead: RecyclerView? = null

    var tvTotalNum: TextView? = null
    var tvAccuracy: TextView? = null
    var tvWrongNum: TextView? = null

    var sortPop: QuestionCollectionPop? = null

    /**
     * Exposes mViewModel under a non-inherited name.
     */
    val questionBankViewModel: QuestionBankViewModel get() = mViewModel

    internal fun showCollectionDialog() {
        // Does nothing when initViews had no context and sortPop was never created; the anchor
        // ivMore is only set once the header has been inflated.
        sortPop?.showAsDropDown(ivMore)
    }

    override fun initViews(view: View) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(QuestionBankRefreshListener(this))

        // Needs the fragment view to exist, because the listener looks up rv_list through
        // requireView.
        addOnScrollListener()

        context?.let {
            sortPop = QuestionCollectionPop(it, collectionFun = CollectionOpenAction(this), writingRecordFun = WritingRecordOpenAction(this))
        }
    }

    override fun initData() {
        // The list and adapter are built only if home data is already present; otherwise adapter
        // stays null, yet restorePageView still runs below.
        mViewModel.homeDataLiveData.value?.let { mList ->
            val rv: RecyclerView = requireView().findViewById(R.id.rv_list)
            rv.layoutManager = GridLayoutManager(rv.context, 2)

            rv.addItemDecoration(QuestionBankItemDecoration())

            val adapter = QuestionBankAdapter(mList)
            context?.let {
                // The header view also fills the header fields (ivMore, tvSubject, stats, rvHead),
                // so they stay null when there is no context.
                adapter.addHeaderView(initHeaderView(it))
            }
            adapter.setOnItemChildClickListener(QuestionBankItemChildClickListener(mList, this))
            adapter.bindToRecyclerView(rv)
            this.adapter = adapter
        }
        restorePageView()
    }

    /**
     * Caches the header's views into fields for later updates; the horizontal tab strip is only
     * set up if tabListLiveData already holds a value.
     */
    private fun initHeaderView(context: Context) : View {
        val view = context.inflate(R.layout.question_bank_item_head)
        ivMore = view.findViewById(R.id.ivMore)
        tvEnglishName = view.findViewById(R.id.tvEnglishName)
        tvSubject = view.findViewById(R.id.tvSubject)

        tvTotalNum = view.findViewById(R.id.tvTotalNum)
        tvAccuracy = view.findViewById(R.id.tvAccuracy)
        tvWrongNum = view.findViewById(R.id.tvWrongNum)
        rvHead = view.findViewById(R.id.rvHead)

        ivMore?.setOnClickListener(SortPopupClickListener(this))
        tvEnglishName?.setOnClickListener(SpecialtyDialogClickListener(this))
        tvSubject?.setOnClickListener(SpecialtyDialogAltClickListener(this))

        mViewModel.tabListLiveData.value?.let {
            headAdapter = HeadAdapter(it)
            headAdapter?.setOnItemClickListener(TabItemClickListener(this))
            rvHead?.let {
                it.layoutManager =LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = headAdapter
            }
        }

        return view
    }

    private fun loadData() {
        mModelId = SharePreferenceUtil.getInstance().getValue(Constants.Key.SELECTED_SPECIALTY_MODELID, 0)
        mViewModel.getAllSpecialty(SpecialtyDataCallback(this))
        // specialtyBean may be null, so both the name applier and mSpecialtyId get a nullable
        // value, and the request below falls back to 0.
        val specialtyBean = GsonUtil.GsonToBean(selectedSpecialty, SpecialtyItemDetail::class.java)
        mViewModel.headDataLiveData.setValueProperty(SpecialtyNameApplier(specialtyBean))
        mSpecialtyId = specialtyBean?.specialtyId
        // Missing model or specialty ids are sent as 0, while selectedDisciplineId is passed
        // through even when null.
        mViewModel.getQuestionHomePageInfo(mModelId?:0, mSpecialtyId?:0, selectedDisciplineId, selectedPosition)
    }

    /*** 显示专业选择框 */
    internal fun showSpecialtyDialog() {
        // Flattens the data into one list: each SpecialtyData adds a type-1 heading row, followed
        // by one type-2 row per specialty. For example, two models holding 3 and 0 specialties
        // give 1+3+1 = 5 rows.
        context?.let { context ->
            specialtyDatas?.let { specialtyDatas ->
                val listData = ArrayList<SpecialtyListData>()
                for (item : SpecialtyData in specialtyDatas) {

                    val it = SpecialtyListData()
                    it.currType = 1
                    it.modelId = item.modelId
                    it.modelName = item.modelName
                    listData.add(it)


                    item.specialtyList?.let { specialtyList ->
                        for (specialtyData in specialtyList) {
                            val it = SpecialtyListData()
                            it.currType = 2
                            it.modelId = item.modelId
                            it.specialtyItemDetail = specialtyData
                            listData.add(it)
                        }
                    }
                }
                SetupSpecialtyDialog(context, listData, SpecialtyDialogSetup(context, this)).show()
            }
        }

    }

    internal fun setEmptyView(){
        // The empty view fills the screen below a 350dp block; on a 2000px-high screen where 350dp
        // is 1050px, it is 950px tall.
        val height = DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(350F)

        context?.let {
            val emptyView = it.inflate(R.layout.common_no_data_view, null)
            if (emptyView != null){
                emptyView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                val tvText :TextView =  emptyView.findViewById<TextView>(R.id.tvText)
                val ivImage :ImageView =  emptyView.findViewById<ImageView>(R.id.ivImage)

                tvText.text = Constants.CommonStr.NO_QUESTION_DATA
                ivImage.setImageResource(R.drawable.no_question_data)

                adapter?.let { adapter->
                    adapter.setHeaderAndEmpty(true)
                }

                adapter?.let { adapter->
                    adapter.setEmptyView(emptyView)
                }
            }
        }
    }

    override fun regObserver() {
        observe(mViewModel.homeDataLiveData, HomeListObserver(this))
        observe(mViewModel.tabListLiveData, HeadListObserver(this))
        observe(mViewModel.headDataLiveData, HeadDataObserver(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Page-start and page-end statistics here pair with those in onResume and onPause, so
        // hiding the tab ends the page just as pausing does.
        if (!hidden){
            if (HyUserUtil.get().isLogin()){
                // Logged-in users with no saved specialty are prompted to pick one each time the
                // tab is shown.
                if (selectedSpecialty.isEmpty()){
                    showSpecialtyDialog()
                }
            }
            StatService.onPageStart(context, "题库")
        }else{
            StatService.onPageEnd(context, "题库")
        }
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(context, "题库")
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(context, "题库")
    }

    internal fun restorePageView(){
        // Re-reads the saved specialty on every call, so a choice saved elsewhere is used by the
        // next load.
        if (HyUserUtil.get().isLogin()){
            requireView().findViewById<LinearLayout>(R.id.noLoginView).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE

            selectedSpecialty = MMKVUtil.instance().getString(Constants.Key.SELECTED_SPECIALTY_DATAIL, "")
            loadData()
        }else{
            // Sends the finish-refresh event that receiveEvent handles below, so a pull-to-refresh
            // spinner stops even though nothing is loaded.
            EventBusUtil.sendEvent(Event(Constants.EventCode.QUESTION_PAGE_IS_FINISH_REFRESH))
            requireView().findViewById<LinearLayout>(R.id.noLoginView).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.no_question_data)

            requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListener(LoginRedirectClickListener(this))
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // Login success, logout and an explicit refresh request all rebuild the page for the
            // current login state.
            Constants.EventCode.LOGIN_SUC, HyUserUtil.get().LOGIN_OUT, Constants.EventCode.REFRESH_QUESTION_PAGE_DATA -> {
                restorePageView()
            }
            Constants.EventCode.QUESTION_PAGE_IS_FINISH_REFRESH -> {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        }
    }

    private fun addOnScrollListener(){
        requireView().findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rv = requireView().findViewById<RecyclerView>(R.id.rv_list)
                // The cast holds because the list uses GridLayoutManager, which extends
                // LinearLayoutManager.
                val linearLayoutManager: LinearLayoutManager = rv.layoutManager as LinearLayoutManager

                val firstVisibleItemPos: Int = linearLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPos == 0) {
                    val firstVisibleChildView: View? =
                        linearLayoutManager.findViewByPosition(firstVisibleItemPos)
                    val itemHeight = firstVisibleChildView?.height ?: 0
                    val top = firstVisibleChildView?.top ?: 0
                    // With the position fixed at 0, this equals -top, the distance the first item
                    // has scrolled up. For example, a top of -700px gives 700, which shows the bar
                    // if 200dp is 600px.
                    val i = firstVisibleItemPos * itemHeight - top
                    if (dy > 0){//向上滑动
                        if (i > DisplayUtils.dp2px(200F)){
                            requireView().findViewById<FrameLayout>(R.id.flTopTitle).visibility = View.VISIBLE
                        }else{
                            requireView().findViewById<FrameLayout>(R.id.flTopTitle).visibility = View.GONE
                        }
                    }else if (dy < 0){//向下滑动
                        if (i > DisplayUtils.dp2px(200F)){
                            requireView().findViewById<FrameLayout>(R.id.flTopTitle).visibility = View.VISIBLE
                        }else{
                            requireView().findViewById<FrameLayout>(R.id.flTopTitle).visibility = View.GONE
                        }
                    }else{//静止
                        requireView().findViewById<FrameLayout>(R.id.flTopTitle).visibility = View.GONE
                    }
                } else {
                    // Once the first item has left the screen, the bar is always shown.
                    requireView().findViewById<FrameLayout>(R.id.flTopTitle).visibility = View.VISIBLE
                }
            }
        })

    }

    /**
     * Must contain refreshLayout, rv_list, noLoginView, llTitle, flTopTitle, ivImage and tvLogin,
     * which requireView looks up by id.
     */
    override fun getLayoutID(): Int {
        return R.layout.question_bank_layout
    }
}
