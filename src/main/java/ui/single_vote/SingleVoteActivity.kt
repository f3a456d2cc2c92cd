/*
 * Shows one two-choice vote, lets a logged-in user vote for either side, and lists comments that
 * can be replied to or liked. initViews reads the vote id and list position from the Intent,
 * builds the comment dialog and requests the detail, which getInfoSucFun draws. regObserver and
 * initData connect the view model's LiveData to the comment adapter. Each request first opens the
 * shared loading dialog. Every vote, like and comment entry point except voteComment opens
 * LoginActivity instead when the user is not logged in. On back, callbackData returns the vote
 * detail to the caller only if mIsVoted is true.
 */
package ui.single_vote

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import dialog.CircleCommentDialog

import java.text.NumberFormat

import kotlinx.android.synthetic.main.single_vote_activity.*

import model.CircleCommentList
import model.VoteDataList

import ui.login.LoginActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DisplayUtils
import util.NoneDoubleClick
import util.toast
import util.extended.inflate
import util.extended.toJson

import widget.LoadingDialog

class SingleVoteActivity : MainBaseActivity<SingleVoteViewModel>(),
        NoneDoubleClick.NoneDoubleClickListener {
    /**
     * 当前评论列表适配器
     */
    var adapter: VoteCommentAdapter? = null

    /**
     * 当前评论对话框
     */
    private var circleCommentDialog: CircleCommentDialog? = null
    /**
     * 投票状态是否发生改变
     */
    var mIsVoted = false;

    override fun getLayoutID(): Int {
        return R.layout.single_vote_activity
    }

    /**
     * Lazy, so the dialog is first built by showLoading or closeLoading; the isShowLoading checks
     * in both keep show and dismiss from being repeated.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Both choice ids stay empty strings until getInfoSucFun finds exactly two choices, so a vote
     * before that sends an empty id.
     */
    private var mRedChoiceId = ""
    private var mBlueChoiceId = ""
    /**
     * Taken from the Intent in initViews; 0 when the extra is missing.
     */
    var mVoteId = 0

    /**
     * Reached through NoneDoubleClick for the three views registered in initViews.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.rlRedTeam -> {
                //投红队
                vote(mRedChoiceId)
            }
            R.id.rlBlueTeam -> {
                //投蓝队
                vote(mBlueChoiceId)
            }
            R.id.commentBtn -> {
                //点击评论
                if (HyUserUtil.get().isLogin()) {
                    showCommentDialog(0)
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * 进行投票
     */
    private fun vote(choiceId: String) {
        if (HyUserUtil.get().isLogin()) {
            showLoading()
            // The handlers hold this activity so results can update the screen.
            mViewModel.vote(choiceId, mVoteId, VoteResultHandler(this), CloseLoadingAction(this))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * 弹出评论框
     */
    fun showCommentDialog(commentId: Int) {
        if (HyUserUtil.get().isLogin()) {
            // Before initViews creates the dialog these ?. calls do nothing.
            circleCommentDialog?.mCommentId = commentId
            circleCommentDialog?.show()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * 点赞评论
     */
    fun voteLike(commentId: Int, position: Int) {
        if (HyUserUtil.get().isLogin()) {
            showLoading()
            // The row position is passed so the like result can update that row.
            mViewModel.voteCommentLike(mVoteId, commentId, LikeToggleHandler(this, position), RetryErrorToastHandler(this))

        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * 提交互动评论
     */
    fun voteComment(commentId: Int, content: String) {
        // Unlike vote and voteLike, no login check is made here.
        showLoading()
        mViewModel.voteComment(mVoteId, commentId, content, CommentCountHandler(this), ErrorToastHandler(this))
    }

    override fun initData() {

        // Percent format with at most one decimal, so 0.456 becomes "45.6%"; the exact text
        // follows the device locale.
        fmt.maximumFractionDigits = 1
        // The adapter is built only if the list already has a value; otherwise adapter stays null
        // and every adapter?. call in this class is skipped.
        mViewModel.dataLiveData.value?.let {
            rv_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            // The adapter and the click and reply callbacks share this same list instance.
            adapter = VoteCommentAdapter(this, it).apply {
                setOnItemChildClickListener(CommentChildClickListener(it, this@SingleVoteActivity))
                this.replayFun = ShowCommentDialogAction(it, this@SingleVoteActivity)
                this.seeAllReplayFun = OpenCommentDetailAction(it, this@SingleVoteActivity)
                bindToRecyclerView(rv_list)
            }
        }

    }


    override fun initViews() {
        setOnClickListener(this, commentBtn, rlRedTeam, rlBlueTeam)
        //点击title左侧图标
        titleBar.setOnBackListener {
            //返回
            callbackData()
        }
        intent?.let {
            mVoteId = it.getIntExtra(Constants.Key.CIRCLET_VOTEID, 0)
            mPosition = it.getIntExtra(Constants.Key.CIRCLET_ITEM_POSITION, 0)
        }
        // Must run before showCommentDialog can show anything.
        circleCommentDialog = CircleCommentDialog(this, CommentDialogSetupAction(this))

        //获取投票详情
        showLoading()
        // On success InfoSucFunReference is expected to reach getInfoSucFun, which also closes the
        // loading dialog.
        mViewModel.getVoteIdDetail(mVoteId, InfoSucFunReference(this), ErrorToastAction(this))
    }

    /** 投票信息获取成功 */
    fun getInfoSucFun(data: VoteDataList) {
        closeLoading()
        // Stored before the choice check, so callbackData can return the detail even when the
        // choices are not drawn.
        mVoteData = data
        tvTitleText.text = data.title ?: ""
        tvContent.text = data.content ?: ""
        val participation = data.participation ?: 0

        val choiceFlowVoList = data.choiceFlowVoList
        // A null list also fails this test (null != 2); title and content are already set, but
        // choice ids and counts are left unchanged.
        if (choiceFlowVoList?.size != 2) {
            return
        }
        // The first choice is treated as red and the second as blue.
        val red = data.choiceFlowVoList?.get(0)
        val blue = data.choiceFlowVoList?.get(1)
        mRedChoiceId = red?.choiceId ?: ""
        mBlueChoiceId = blue?.choiceId ?: ""
        tvRedItem.text = red?.choiceName ?: ""
        tvBlueItem.text = blue?.choiceName ?: ""
        tvJoinNum.text = "${data.participation ?: 0}人已参与"
        if (data.endTime.isNullOrEmpty()) {
            tvTime.text = ""
        } else {
            tvTime.text = "截止时间：${data.endTime}"
        }
        // If both sides are flagged, only the red check mark is shown.
        if (red?.isSelect == 1) {
            ivRedItem.visibility = View.VISIBLE
            ivBlueItem.visibility = View.GONE
        } else if (blue?.isSelect == 1) {
            ivRedItem.visibility = View.GONE
            ivBlueItem.visibility = View.VISIBLE
        } else {
            ivRedItem.visibility = View.GONE
            ivBlueItem.visibility = View.GONE
        }

        // Equal counts, including both being null, use the equal layout; otherwise the bars are
        // split by share.
        if (red?.select == blue?.select) {
            flVoteEqual.visibility = View.VISIBLE
            llVoteUnequal.visibility = View.GONE

            //红蓝票数一样
            if (data.isParticipation == 1) {
                //已投票
                tvRedText.text = "50%"
                tvBlueText.text = "50%"
                iv_vs.visibility = View.GONE
            } else {
                tvRedText.text = "红队"
                tvBlueText.text = "蓝队"
                iv_vs.visibility = View.VISIBLE
            }
        } else {
            flVoteEqual.visibility = View.GONE
            llVoteUnequal.visibility = View.VISIBLE
            //票数不一样，展示投红队和投蓝队信息
            tvRed.text = "50%"
            tvBlue.text = "50%"
            val redCt = (red?.select ?: 0L)
            if (participation > 0) {
                // Red share of all participants; for example 3 of 8 gives 0.375, shown as "37.5%"
                // against "62.5%".
                var red2 = redCt / (participation * 1.0f)
                // Extreme shares are pinned so neither side shows 0% or 100%; 1 of 2000 (0.0005)
                // shows "0.1%" and "99.9%", and zero red votes land here too.
                if (red2 < 0.001f) {
                    tvRed.text = "0.1%"
                    tvBlue.text = "99.9%"
                } else if (red2 > 0.999f) {
                    tvRed.text = "99.9%"
                    tvBlue.text = "0.1%"
                } else {
                    tvRed.text = fmt.format(red2)
                    tvBlue.text = fmt.format(1 - red2)
                }
                // The side with more than half gets the larger icon; exactly 0.5 counts as blue.
                if (red2 > 0.5f) {
                    ivRedIcon.setImageResource(R.drawable.pk_ip_yellow_100)
                    ivBlueIcon.setImageResource(R.drawable.pk_ip_purple_48)
                } else {
                    ivRedIcon.setImageResource(R.drawable.pk_ip_yellow_48)
                    ivBlueIcon.setImageResource(R.drawable.pk_ip_purple_100)
                }

                // Weights are held between 3 and 7 so each bar keeps at least 30% of the width; a
                // share of 0.2 gives 3 to 7, and 0.375 gives 3.75 to 6.25.
                if (red2 <= 0.3) {
                    rlRed.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)
                    rlBlue.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 7f)
                } else if (red2 >= 0.7) {
                    rlRed.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 7f)
                    rlBlue.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)
                } else {
                    rlRed.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (red2 * 10))
                    rlBlue.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, ((1 - red2) * 10))
                }
                // New LayoutParams carry no margins, so the 7dp gap on the red bar is added again
                // after each replacement.
                val lp = rlRed.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(0, 0, DisplayUtils.dp2px(7f), 0)
                rlRed.layoutParams = lp
            }
        }
    }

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

    private var mVoteData: VoteDataList? = null
    private var mPosition = 0
    private val fmt: NumberFormat = NumberFormat.getPercentInstance()
    override fun regObserver() {
        // Each observer delegates to a helper that holds this activity.
        observe(mViewModel.totalLiveData, CommentCountUpdater(this))
        observe(mViewModel.pageLiveData, RefreshCommentsLambda(this))
        observe(mViewModel.dataLiveData, CommentListObserver(this))
    }

    /**
     * 当前无评论信息展示
     */
    fun setEmptyView() {
        var emptyView = inflate(this, R.layout.common_no_data_view, null)
        emptyView?.apply {
            var tvText = findViewById<TextView>(R.id.tvText)
            var ivImage = findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.NO_COMMENT_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // Lets the adapter show its header together with the empty view.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(this)
        }
    }

    /**
     * 数据加载成功后更新状态
     */
    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // Elvis binds tighter than <, so this is (size ?: 0) < 15; with 8 items the end footer
            // is hidden, with 30 it is shown.
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /** 加载失败 */
    fun loadDataFail(error: String) {
        // Marks the load-more footer as failed, then shows the error text.
        adapter?.loadMoreFail()
        toast(error)
    }

    /** 回调数据到圈子 */
    fun callbackData() {
        // Without a vote no result is set, so the caller receives the default canceled result.
        if (mIsVoted) {
            val intent = Intent()
            intent.putExtra(Constants.Key.CIRCLET_ITEM_POSITION, mPosition)
            // Null when the detail was never loaded.
            intent.putExtra(Constants.Key.CIRCLET_VOTE_DETAIL, mVoteData?.toJson())
            setResult(Activity.RESULT_OK, intent)
        }
        this.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed here so callbackData can set the result before finishing.
            KeyEvent.KEYCODE_BACK -> {
                callbackData()
                return true
            }
            else ->
                return super.onKeyDown(keyCode, event)
        }
    }
}
