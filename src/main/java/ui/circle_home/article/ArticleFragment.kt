/*
 * Shows one category's articles in a RecyclerView with pull-to-refresh, load-more paging, voting
 * and in-feed express ads, all backed by the list held in ArticleViewModel.dataLiveData. initData
 * builds the adapter over that list, and regObserver attaches ArticleLoadAction and
 * ArticleListObserver to the view model's page and data LiveData. Every in-place row edit, whether
 * a like or vote returned from another screen, a loaded ad or a dislike, sets isNotifyItemChanged
 * to true, updates dataLiveData through setValueProperty and redraws just that position, while
 * refreshes set the flag back to false. Voting needs a logged-in user, otherwise LoginActivity
 * opens.
 */
package ui.circle_home.article

import ad.TTAdManagerHolder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.briteria.main.R
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import contants.Constants

import model.ChoiceVoList
import model.CircleHomeBean
import model.Event
import model.VoteDataList

import ui.login.LoginActivity

import unnamed.MainBaseFragment

import user.HyUserUtil

import util.DisplayUtils
import util.GsonUtil
import util.toast
import util.extended.inflate

import widget.LoadingDialog

class ArticleFragment(var mCategoryId: Int = 1) : MainBaseFragment<ArticleViewModel>() {
    // The category also goes in the arguments, which a fragment re-created by the system gets back.
    init {
        arguments = Bundle().apply { putInt(Constants.Key.CIRCLET_CATEGORY_ID, mCategoryId) }
    }

    var adapter: ArticleAdapter? = null
    /**
     * True after a single row was changed in place, false after a refresh or a login or logout
     * event.
     */
    var isNotifyItemChanged = false
    /**
     * Request codes that onActivityResult matches to decide whether the returned data is a like
     * update (100) or a vote update (200 or 300).
     */
    val CIRCLE_DETAIL_PAGE = 100
    val SINGLE_VOTE_PAGE = 200
    val MULTIPLE_VOTE_PAGE = 300
    private var mRecyclerView: RecyclerView? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Screen width converted to dp, used as the accepted width of express ads; it is computed once
     * when the fragment is constructed.
     */
    private val mAdWidth: Float =
        DisplayUtils.px2dp(DisplayUtils.getScreenWidth()).toFloat()

    fun getRecyclerView(): RecyclerView? = mRecyclerView

    /**
     * Needs the fragment's view to exist, since view!! throws otherwise; it starts the layout's
     * refresh animation and asks the view model to reload.
     */
    fun refresh() {
        if (view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            isNotifyItemChanged = false
            mViewModel.refresh()
        }

    }

    override fun getLayoutID(): Int {
        return R.layout.article_list_layout
    }

    override fun initViews(view: View) {
        // Reads the category back from the arguments; a Bundle without the key gives 0, and only a
        // null Bundle keeps the current value.
        mCategoryId = arguments?.getInt(Constants.Key.CIRCLET_CATEGORY_ID) ?: mCategoryId
        mRecyclerView = this.view!!.findViewById(R.id.rv_list)
        TTAdManagerHolder.init(ReflectionUtils.getApplication())
        context?.apply {
            loadingDialog = LoadingDialog(this)
        }
    }

    /**
     * 投票
     */
    fun singleVote(choiceId: String, voteId: Int, position: Int) {
        if (HyUserUtil.get().isLogin) {
            showLoading()
            mViewModel.singleVote(choiceId, voteId, VoteResultHandler(this, position), CloseLoadingAction(this))
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * 多选投票
     */
    fun multipleVote(choiceFlowVoList: List<ChoiceVoList>?, voteId: Int, position: Int) {
        if (HyUserUtil.get().isLogin) {
            showLoading()
            // Collects the ids of options marked isSelect == 1, in list order; a selected option
            // with a null id contributes an empty string, so [A selected, B not, null-id selected]
            // becomes [A, ""].
            val list = mutableListOf<String>()
            choiceFlowVoList?.forEach { vote ->
                if (vote.isSelect == 1) {
                    list.add(vote.choiceId ?: "")
                }
            }
            mViewModel.multipleVote(list, voteId, VoteSuccessHandler(this, position), LoadingCloseAction(this))
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun initData() {
        // The adapter is built only when the view model already holds a list; otherwise adapter
        // stays null and every adapter?. call in this class does nothing.
        val list = mViewModel.dataLiveData.value
        if (list != null) {
            val ada = ArticleAdapter(list)
            mRecyclerView?.apply {
                layoutManager = LinearLayoutManager(this@ArticleFragment.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            // The click listener, image opener and load-more listener all receive the same list
            // instance the adapter displays.
            ada.setOnItemChildClickListener(ArticleItemChildClickListener(ada, list, this))
            ada.seeBigImageFun = PhotoOpenAction(list, this)
            ada.bindToRecyclerView(mRecyclerView)
            ada.setOnLoadMoreListener(ArticleLoadMoreListener(list, this), mRecyclerView)
            adapter = ada
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a missing position extra defaults to 0 and must
        // index an existing row, as List.get throws otherwise.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CIRCLE_DETAIL_PAGE) {
                data?.let {
                    val position = it.getIntExtra(Constants.Key.CIRCLET_ITEM_POSITION, 0)
                    val isLike = it.getIntExtra(Constants.Key.CIRCLET_ARTICLE_IS_LIKE, 0)
                    val likeNum = it.getStringExtra(Constants.Key.CIRCLET_ARTICLE_LIKE_NUM)
                    val detail = mViewModel.dataLiveData.value?.get(position)?.articleFlowVo
                    detail?.apply {
                        // Nothing is written or redrawn when the returned like state and count
                        // match the row already shown.
                        if (this.isLike != isLike || this.likesNum != likeNum) {
                            this.isLike = isLike
                            this.likesNum = likeNum
                            isNotifyItemChanged = true
                            mViewModel.dataLiveData.setValueProperty(ArticleFlowIndexAction(this, isLike, likeNum, position, this@ArticleFragment))
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
            } else if (requestCode == SINGLE_VOTE_PAGE || requestCode == MULTIPLE_VOTE_PAGE) {
                data?.let {
                    val position = it.getIntExtra(Constants.Key.CIRCLET_ITEM_POSITION, 0)
                    // The vote detail comes back as a JSON string and is parsed into a
                    // VoteDataList; a missing extra leaves it null and skips the update.
                    val newVoteBean = it.getStringExtra(Constants.Key.CIRCLET_VOTE_DETAIL)?.let { str ->
                        GsonUtil.GsonToBean(str, VoteDataList::class.java)
                    }
                    newVoteBean?.apply {
                        val detail = mViewModel.dataLiveData.value?.get(position)?.voteFlowVo
                        // The row is updated only if it has a vote and that vote differs from the
                        // returned one by equals.
                        if (detail != null && detail != newVoteBean) {
                            isNotifyItemChanged = true
                            mViewModel.dataLiveData.setValueProperty(VoteFlowIndexAction(this, position, this@ArticleFragment))
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, ArticleLoadAction(this))
        observe(mViewModel.dataLiveData, ArticleListObserver(this))
    }

    /**
     * 空布局
     */
    fun setEmptyView() {
        context?.apply {
            //item没有数据时的展示
            val layout = inflate(this, R.layout.common_no_data_view, null)
            if (layout != null) {
                val textView = layout.findViewById<TextView>(R.id.tvText)
                val imageView = layout.findViewById<ImageView>(R.id.ivImage)
                textView.text = Constants.CommonStr.COMMON_NO_DATA
                imageView.setImageResource(R.drawable.common_no_data)
                adapter?.apply {
                    setHeaderAndEmpty(true)
                    setEmptyView(layout)
                }
            }
        }
    }

    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // loadMoreEnd receives true when the list holds fewer than 10 items, counting a null
            // list as 0: 7 items gives true, 12 gives false.
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 10)
        } else {
            adapter?.loadMoreComplete()
        }
        refreshComplete()
    }

    private fun refreshComplete() {
        // Finishes the pull-to-refresh only while it is running; like refresh, this needs the view
        // to exist.
        if (view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        error.toast()
        refreshComplete()
    }

    fun showLoading() {
        // Showing and closing check isShowLoading so repeated calls neither reopen nor re-dismiss
        // the dialog, and both do nothing before initViews creates it.
        if (loadingDialog != null && !loadingDialog!!.isShowLoading) {
            loadingDialog!!.show()
        }
    }

    fun closeLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowLoading)
            loadingDialog!!.dismiss()
    }

    fun initAd(position: Int) {
        Log.e("wwwwwww", "mAdWidth--->${mAdWidth}")
        context?.apply {
            // Requests up to three express ads at the screen width with height 0, but only the
            // first returned ad is used.
            val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
            //加载广告
            val adSlot = AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(mAdWidth, 0F)
                .setAdCount(3)
                .build()
            mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    Log.e("wwwww", "code-->${code},msg--->$message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    val ad = ads[0]
                    // The ad is wrapped in a CircleHomeBean marked isLoadAd with the ad as feedAd,
                    // the list is updated at position, and the dislike handler is bound to that
                    // same position.
                    val bean = CircleHomeBean(null, null, null, 9)
                    bean.isLoadAd = true
                    bean.feedAd = ad
                    isNotifyItemChanged = true
                    mViewModel.dataLiveData.setValueProperty(AdReplaceAction(ArticleFragmentInitAdLambda(this@ArticleFragment, position), bean))
                    adapter?.notifyItemChanged(position)
                    bindDislike(ad, position)
                }
            })
        }
    }

    private fun bindDislike(ad: TTNativeExpressAd, index: Int) {
        activity?.apply {
            ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
                // Choosing a dislike reason updates the list through DislikeRemoveAction for the
                // index captured at bind time and redraws that row; cancel and show do nothing.
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    isNotifyItemChanged = true
                    mViewModel.dataLiveData.setValueProperty(DislikeRemoveAction(ArticleFragmentBindDislikeLambda(this@ArticleFragment, index)))
                    adapter?.notifyItemChanged(index)
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // A login or logout reloads data straight through the view model, without starting the
            // refresh layout's animation as refresh() does.
            Constants.EventCode.LOGIN_SUC, HyUserUtil.get().LOGIN_OUT -> {
                //刷新数据
                isNotifyItemChanged = false
                mViewModel.refresh()
            }
        }
    }
}
