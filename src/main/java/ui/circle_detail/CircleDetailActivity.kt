/*
 * Shows one circle article with its author, photos, topic, counts and a paged comment list, and
 * returns the article's like state to the screen that opened it. initViews reads the article id,
 * wires the clicks, comment dialog and collapsing bar, then asks the view model for the detail,
 * which getInfoSucFun draws into both the expanded header and the collapsed top bar. initData and
 * regObserver build the comment list from the view model's dataLiveData and react to its paging
 * state. Likes, follows and comments go through the view model, and the activity keeps its own
 * flags and counts in step on success. Back, by key or button, always goes through callbackData.
 */
package ui.circle_detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.briteria.main.R
import com.w4lle.library.NineGridlayout

import contants.Constants

import dialog.CircleCommentDialog

import kotlinx.android.synthetic.main.circle_detail_layout.*

import model.CircleCommentList
import model.CircleDetail

import ui.login.LoginActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DisplayUtils
import util.GlideUtils
import util.NoneDoubleClick
import util.toast
import util.extended.inflate

import widget.LoadingDialog

class CircleDetailActivity:MainBaseActivity<CircleDetailViewModel>(),NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID(): Int = R.layout.circle_detail_layout

    // Whether the collapsed top bar is showing
    private var statusBars = false

    var adapter:CircleCommentAdapter?=null

    /**
     * Read from the launching intent, with 0 when the extra is missing; every like and comment
     * call sends it to the view model.
     */
    internal var mArticleId = 0

    /**
     * The article's position in the caller's list. It is not used here and is only handed back in
     * callbackData.
     */
    private var mPosition = 0

    /**
     * Built in initViews, so before that the safe calls in showCommentDialog do nothing.
     */
    private var circleCommentDialog: CircleCommentDialog?=null

    //是否关注作者
    var mIsFollow = false
    //是否点赞
    var mIsLike = false

    //点赞的数量
    var mLikeNum:String = ""

    //其他人的用户id
    private var mOtherFollowId = ""

    /**
     * All registered views come through here: like, follow and comment each have two views that
     * share one branch.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                callbackData()
            }
            R.id.ivLike, R.id.tvLike -> {
                articleLike(0,true,0)
            }
            R.id.tvTopAttention, R.id.tvAttention -> {
                if (HyUserUtil.get().isLogin()) {
                    showLoading()
                    // On success the follow flag is flipped locally instead of being read back,
                    // then both follow buttons are redrawn.
                    mViewModel.attention(
                        mOtherFollowId, {
                            closeLoading()
                            mIsFollow = !mIsFollow
                            dealAttention()
                        }
                    ) { closeLoading() }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.commentBtn, R.id.tvComment -> {
                showCommentDialog(0)
            }
        }
    }

    /**
     * A commentId of 0 is what the bottom comment button passes; the adapter's reply callback
     * passes the id of the comment being answered. The dialog hands the id back through
     * sendContentFun to articleComment.
     */
    internal fun showCommentDialog(commentId:Int) {
        if (HyUserUtil.get().isLogin()) {
            circleCommentDialog?.mCommentId = commentId
            circleCommentDialog?.show()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * The adapter is only built if dataLiveData already holds a list, and the listeners for item
     * children and "see all replies" share that same list. The first page is requested in either
     * case.
     */
    override fun initData() {
        mViewModel.dataLiveData.value?.let { list ->
            adapter = CircleCommentAdapter(list)
            rv_list.layoutManager = LinearLayoutManager(getContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter?.onItemChildClickListener = CommentChildClickListener(list, this)
            adapter?.bindToRecyclerView(rv_list)
            adapter?.replayFun = { commentId -> showCommentDialog(commentId) }
            adapter?.seeAllReplayFun = CommentDetailOpener(list, this)
        }
        ArticleCommentLoader(this).loadArticleComments(1)
    }

    //文章点赞或者文章评论里的点赞
    internal fun articleLike(commentId:Int,isArticlLike:Boolean,position:Int) {
        if (HyUserUtil.get().isLogin()) {
            showLoading()
            // Both branches change local state only after the server call succeeds, so a failed
            // call leaves icons and counts as they were.
            mViewModel.articleLike(mArticleId,commentId,{
                closeLoading()

                if (isArticlLike) {
                    mIsLike = !mIsLike
                    dealLike()
                    // The article's like count goes back to the feed; a comment's like leaves it.
                    if (mIsLike) {
                        // For example, a count of "5" becomes "6" when liking and "4" when
                        // unliking; the string is parsed and written back.
                        mLikeNum = (mLikeNum.toInt() + 1).toString()
                    } else {
                        mLikeNum = (mLikeNum.toInt() - 1).toString()
                    }
                    tvLike.text = mLikeNum
                } else {
                    //点的评论
                    //点赞的数量: the comment's own like state decides +1 or -1
                    if (mViewModel.dataLiveData.value?.get(position)?.isLike != 1) {
                        mViewModel.dataLiveData.value?.get(position)?.isLike = 1
                        // A comment showing likesNum "3" with isLike 0 becomes isLike 1 and "4";
                        // liking it again goes back to 0 and "3".
                        mViewModel.dataLiveData.value?.get(position)?.likesNum = (mViewModel.dataLiveData.value!![position].likesNum!!.toInt() + 1).toString()
                    } else {
                        mViewModel.dataLiveData.value?.get(position)?.isLike = 0
                        mViewModel.dataLiveData.value?.get(position)?.likesNum = (mViewModel.dataLiveData.value!![position].likesNum!!.toInt() - 1).toString()
                    }
                    // The list items are changed in place, so the whole adapter is redrawn to show
                    // the new count.
                    adapter!!.notifyDataSetChanged()
                }
            }, {
                closeLoading()
                toast(it)
            })
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Created on first use and shared by every network call on this screen.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * The isShowLoading check stops nested calls from showing a second dialog, and closeLoading
     * only dismisses a dialog that is showing.
     */
    private fun showLoading() {
        if (!loadingDialog.isShowLoading) {
            loadingDialog.show()
        }
    }

    fun closeLoading() {
        if (loadingDialog.isShowLoading) {
            loadingDialog.dismiss()
        }
    }


    override fun initViews() {
        // Each view is forced non-null here, so the layout must contain all seven.
        setOnClickListener(
            this,ivBack!!,tvTopAttention!!,tvAttention!!, commentBtn!!,ivLike!!,tvLike!!,tvComment!!
        )
        intent?.let {
            mArticleId = it.getIntExtra(Constants.Key.CIRCLET_ARTICLEID,0)
            mPosition = it.getIntExtra(Constants.Key.CIRCLET_ITEM_POSITION,0)
        }

        // The dialog's send callback comes back into articleComment with the id it was opened
        // with.
        circleCommentDialog = CircleCommentDialog(this) { sendContentFun = { content, commentId ->
            articleComment(commentId, content)
        } }

        // Only the COLLAPSED and EXPANDED states change the top bar; any other state keeps
        // whatever visibility it had.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == State.COLLAPSED) {
                    statusBars = true
                    //折叠状态
                    rlCircleTop.visibility = View.VISIBLE
                } else if (state == State.EXPANDED) {
                    statusBars = false
                    //展开状态
                    rlCircleTop.visibility = View.GONE
                }
            }
        })


        showLoading()
        // On failure the loading dialog is closed and the message shown, and the activity ends
        // only when the view model sets isFinish.
        mViewModel.getArticleIdDetail(mArticleId,::getInfoSucFun) { errorToast,isFinish ->
            closeLoading()
            toast(errorToast)
            if (isFinish) {
                finish()
            }
        }

    }

    /**
     * Success callback for getArticleIdDetail. It seeds the follow and like flags, the other
     * user's id and mLikeNum that the click handlers and callbackData use later.
     */
    internal fun getInfoSucFun(detail: CircleDetail){
        closeLoading()
        //如果是自己
        if (detail.uid == HyUserUtil.get().hyUser.uid) {
            tvAttention.visibility = View.GONE
        } else {
            tvAttention.visibility = View.VISIBLE
        }
        mIsFollow = detail.isFollow == 1
        mIsLike = detail.isLike == 1
        //其他人的用户id
        mOtherFollowId = detail.uid ?: ""
        dealAttention()

        // region "A" with special "B" gives "A B", region only gives "A", special only gives "B",
        // and neither gives an empty string.
        val address = if (detail.region.isNullOrEmpty()) {
            if (detail.special.isNullOrEmpty()) "" else detail.special
        } else {
            if (detail.special.isNullOrEmpty()) detail.region else "${detail.region} ${detail.special}"
        }

        GlideUtils.loadImage(this, detail.avatar, ivImage)
        tvName.text = detail.nickname ?: ""
        tvCity.text = address

        GlideUtils.loadImage(this, detail.avatar, ivTopImage)
        tvTopName.text = detail.nickname ?: ""
        tvTopCity.text = address

        // Gender 1 and 2 choose the boy and girl icons for both bars; any other value hides both
        // icons.
        when (detail.gender) {
            1 -> {
                ivSex.visibility = View.VISIBLE
                ivSex.setImageResource(R.drawable.view_boy)
                ivTopSex.visibility = View.VISIBLE
                ivTopSex.setImageResource(R.drawable.view_boy)
            }
            2 -> {
                ivSex.visibility = View.VISIBLE
                ivSex.setImageResource(R.drawable.view_girl)
                ivTopSex.visibility = View.VISIBLE
                ivTopSex.setImageResource(R.drawable.view_girl)
            }
            else -> {
                ivSex.visibility = View.GONE
                ivTopSex.visibility = View.GONE
            }
        }

        tvCircleTitle.text = detail.title ?: ""

        tvCircleContent.text = detail.content ?: ""

        // The photo grid is shown only when there is at least one picture, and a grid click gets
        // the whole detail.
        if (detail.picUrlList.isNullOrEmpty()) {
            iv_ngrid_layout.visibility = View.GONE
        } else {
            iv_ngrid_layout.visibility = View.VISIBLE
            var adapter = NineAdapter(getContext(), detail.picUrlList)
            iv_ngrid_layout.setAdapter(adapter)
            iv_ngrid_layout.setGap(DisplayUtils.dp2px(11f))// 动态修改间隙大小

                //点击网格的事件监听
            iv_ngrid_layout.setOnItemClickListerner(PhotoClickListener(this, detail))
        }





        // Only the first topic is shown, wrapped as "#name#"; a missing or blank name hides the
        // label.
        if (detail.topicList == null || detail.topicList.isEmpty()) {
            tvTopic.visibility = View.GONE
        } else {
            val topicName = detail.topicList!![0]?.name ?: ""
            if (topicName.isEmpty()) {
                tvTopic.visibility = View.GONE
            } else {
                tvTopic.text = "#${topicName}#"
                tvTopic.visibility = View.VISIBLE
            }
        }
        // When dateline is 0 only the read count is shown, e.g. "12阅读"; otherwise the publish time
        // comes first.
        val time = if (detail.dateline == 0L) "${detail.browseNum ?: "0"}阅读" else "${detail.publishTime} ${detail.browseNum ?: "0" }阅读"

        tvTime.text = time

        tvComment.text = detail.commentNum ?: "0"

        tvNewComment.text = "最新评论（${detail.commentNum ?: "0" }）"

        tvLike.text = detail.likesNum ?: "0"

        //点赞的数量
        mLikeNum = detail.likesNum ?: "0"

        dealLike()
    }

    /**
     * Redraws the like icon from mIsLike; it must run after each change to that flag.
     */
    fun dealLike() {
        if (mIsLike) {
            ivLike.setImageResource(R.drawable.view_like_selected)
        } else {
            ivLike.setImageResource(R.drawable.view_like_nomal)
        }
    }

    /**
     * Keeps the lower and top-bar follow buttons looking the same for the current mIsFollow.
     */
    fun dealAttention() {
        if (mIsFollow) {
            tvAttention.text = "已关注"
            tvAttention.setTextColor(Color.parseColor("#787878"))
            tvAttention.setBackgroundResource(R.drawable.gray_radius_14_bg)
            tvTopAttention.text = "已关注"
            tvTopAttention.setTextColor(Color.parseColor("#787878"))
            tvTopAttention.setBackgroundResource(R.drawable.gray_radius_14_bg)
        } else {
            tvAttention.text = "加关注"
            tvAttention.setTextColor(Color.WHITE)
            tvAttention.setBackgroundResource(R.drawable.common_orange_gradient_btn_radius_14)
            tvTopAttention.text = "加关注"
            tvTopAttention.setTextColor(Color.WHITE)
            tvTopAttention.setBackgroundResource(R.drawable.common_orange_gradient_btn_radius_14)
        }
    }

    internal fun articleComment(commentId:Int,content:String) {
        showLoading()
        mViewModel.articleComment(mArticleId,commentId,content,{
            // replyNum drives the count shown in the comment header, so it is raised locally on
            // success; CommentCountHandler shows the new count and loads the first page again in
            // place of the old one.
            mViewModel.replyNum += 1
            CommentCountHandler(this)(it)
        }, {
            // Only the failure path closes the loading dialog here; on success that is left to
            // CommentCountHandler.
            closeLoading()
            toast(it)
        })
    }

    /**
     * The paging state only finishes or fails the load-more footer; list contents come through the
     * dataLiveData observer.
     */
    override fun regObserver() {
        //监听分页变化
        observe(mViewModel.pageLiveData) { state ->
            when(state) {
                Constants.LoadStatus.STATUS_SUCCESS ->{
                    loadDataSuccess(false)
                }
                Constants.LoadStatus.STATUS_FAIL ->{
                    loadDataFail(getString(R.string.string_load_error))
                }
            }
        }
        //监听评论列表数据变化
        observe(mViewModel.dataLiveData) { list: List<CircleCommentList> ->
            var replayNum = mViewModel.replyNum.toInt()
            //因为分页数据 已经获取的评论数量如果大于等于全部数据
            if (replayNum <= list?.size!!) {
                if (list.size == replayNum) {
                    tvNewComment?.text = "最新评论（${list.size}）"
                } else {
                    tvNewComment?.text = "最新评论（${replayNum}）"
                }
            } else {
                tvNewComment?.text = "最新评论（${replayNum}）"
            }

            if (list.isNullOrEmpty()) {
                setEmptyView()
            } else {
                adapter?.setNewData(list)
                // A page smaller than 15 is taken as the last one: 7 comments end loading at once,
                // while exactly 15 leave load-more open.
                if (list.size < 15) {
                    loadDataSuccess(true)
                }
            }
        }
    }

    /**
     * The empty view is inflated again on each call and set on the adapter together with its
     * header, so the article header stays visible above the "no comments" message.
     */
    internal fun setEmptyView() {
        var emptyView = inflate(this, R.layout.common_no_data_view, null)
        emptyView?.apply {
            var tvText= findViewById<TextView>(R.id.tvText)
            var ivImage= findViewById<ImageView>(R.id.ivImage)
            tvText.setText(Constants.CommonStr.NO_COMMENT_DATA)
            ivImage.setImageResource(R.drawable.common_no_data)
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(this)
        }
    }

    /**
     * 加载数据成功
     * @param isAll 是否加载了全部数据
     */
    fun loadDataSuccess(isAll: Boolean) {
        if(isAll){
            adapter?.loadMoreEnd((mViewModel.dataLiveData.value?.size ?: 0) < 15)
        }else{
            adapter?.loadMoreComplete()
        }
    }

    /**
     * 加载失败
     */
    fun loadDataFail(msg: String) {
        adapter?.loadMoreFail()
        toast(msg)
    }

    /**
     * Always returns RESULT_OK with the list position, like state as 1 or 0, and the current like
     * count as a string, then closes the screen.
     */
    private fun callbackData() {
        val intent = Intent()
        intent.putExtra(Constants.Key.CIRCLET_ITEM_POSITION,mPosition)
        if (mIsLike) {
            intent.putExtra(
                Constants.Key.CIRCLET_ARTICLE_IS_LIKE,
                1
            )
        } else {
            intent.putExtra(
                Constants.Key.CIRCLET_ARTICLE_IS_LIKE,
                0
            )
        }
        intent.putExtra(
            Constants.Key.CIRCLET_ARTICLE_LIKE_NUM,
            mLikeNum
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    //点击返回按钮 需要回调
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so the screen never closes without setting its result; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callbackData()
            return true
        }


        return super.onKeyDown(keyCode, event)
    }


}
