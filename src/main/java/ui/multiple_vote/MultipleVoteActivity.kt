/*
 * Shows a vote's detail, its options and its comments, and lets the user vote, comment and like
 * comments. On start it reads the vote id and list position from the intent, shows the loading
 * dialog and requests the detail; getInfoSucFun closes the dialog and fills the texts and option
 * data. initData builds the option grid and comment list from the view model's current live data
 * and wires their clicks back into this activity. Voting, commenting from the button and liking
 * all check login first and otherwise open LoginActivity. Both back paths go through callbackData.
 */
package ui.multiple_vote

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import dialog.CircleCommentDialog
import kotlinx.android.synthetic.main.multiple_vote_activity.*
import model.VoteDataList
import ui.login.LoginActivity
import ui.single_vote.VoteCommentAdapter
import unnamed.MainBaseActivity
import user.HyUserUtil
import util.NoneDoubleClick
import util.toast
import util.extended.inflate
import util.extended.toJson

/**
 * Description: 多人投票详情页
 *
 */
class MultipleVoteActivity : MainBaseActivity<MultipleVoteViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Created on first use; showLoading and closeLoading check isShowLoading before acting.
     */
    private val loadingDialog by lazy(LoadingDialogFactory(this))

    /**
     * Only when this is true does callbackData attach a result; otherwise the caller gets no data.
     */
    internal var mIsChangeVoteState: Boolean = false //投票状态是否被修改（回传）
    /**
     * Stays 0 if the intent lacks the extra, and is then sent unchanged with every request.
     */
    internal var mVoteId: Int = 0
    internal var adapter: VoteCommentAdapter? = null
    internal var circleCommentDialog: CircleCommentDialog?= null //评论弹窗
    internal var optionsAdapter: MultipleOptionsAdapter? = null

    internal var mVoteData: VoteDataList? = null //投票数据
    /**
     * Read from the intent only to be echoed back in the result.
     */
    internal var mPosition: Int = 0 //列表下标
    /**
     * Set in getInfoSucFun from isParticipation == 1, and copied into optionsAdapter both there
     * and when initData creates it.
     */
    internal var mIsVoted = false // 是否已经参与，默认false

    override fun getLayoutID(): Int = R.layout.multiple_vote_activity

    override fun initViews() {
        setOnClickListener(this, commentBtn, tvVote)

        titleBar.setOnBackListener {
            callbackData()
        }
        intent?.let {
            mVoteId = it.getIntExtra(Constants.Key.CIRCLET_VOTEID, 0)
            mPosition = it.getIntExtra(Constants.Key.CIRCLET_ITEM_POSITION, 0)
        }

        // One dialog is kept for the activity; showCommentDialog sets mCommentId before each show.
        circleCommentDialog = CircleCommentDialog(
            this, CommentDialogSetup(this)
        )

        // The dialog opened here is closed in getInfoSucFun.
        showLoading()
        mViewModel.getVoteIdDetail(
            mVoteId,
            InfoSuccessReference(this),
            LoadErrorHandler(this)
        )
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.tvVote->{
                vote()
            }
            R.id.commentBtn->{
                // 0 is used for a comment on the vote itself rather than a reply, in line with
                // voteComment's parameter doc.
                showCommentDialog(0)
            }
        }
    }

    override fun initData() {
        // Each block runs only when the live data already holds a value.
        mViewModel.optionLiveData.value?.let {
            optionsAdapter = MultipleOptionsAdapter(it)
            optionsAdapter?.mIsVoted = mIsVoted
            // Options are laid out two per row.
            val gridLayoutManager = GridLayoutManager(option_list.context, 2);
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            option_list.layoutManager = gridLayoutManager
            //设置监听回调
            optionsAdapter?.setOnItemChildClickListener(MultipleVoteItemClickListener(this))
            optionsAdapter?.bindToRecyclerView(option_list)
        }

        mViewModel.dataLiveData.value?.let {
            adapter = VoteCommentAdapter(this, it)
            rv_list.layoutManager = LinearLayoutManager(context).also {
                it.orientation = RecyclerView.VERTICAL
            }
            // The same comment list is handed to the click listener and both reply helpers.
            adapter!!.setOnItemChildClickListener(
                CommentItemClickListener(
                    it,
                    this
                )
            )
            adapter!!.replayFun = ShowCommentDialogLambda(it, this)
            adapter!!.seeAllReplayFun = OpenCommentDetailLambda(it, this)
            adapter!!.bindToRecyclerView(rv_list)
        }
    }

    /**
     * Without login, opens LoginActivity and drops the requested comment id.
     */
    fun showCommentDialog(commentId: Int) {
        if(HyUserUtil.get().isLogin()){
            circleCommentDialog?.mCommentId = commentId
            circleCommentDialog?.show()
        }else{
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Unlike the button path, no login check is made here before sending.
     */
    fun voteComment(commentId: Int, content: String) {
        showLoading()
        mViewModel.voteComment(
            mVoteId, commentId, content,
            CommentSentHandler(
                this
            ),
            ErrorToastHandler(
                this
            )
        )
    }

    /**
     * The row position is given to LikeToggleHandler along with the activity.
     */
    fun voteLike(commentId: Int, position: Int) {
        if(HyUserUtil.get().isLogin()){
            showLoading()
            mViewModel.voteCommentLike(mVoteId, commentId,
                LikeToggleHandler(
                    this,
                    position
                ),
                VoteErrorHandler(this)
            )
        }else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * The detail is kept in mVoteData, which callbackData serializes into the result.
     */
    @SuppressLint("SetTextI18n")
    fun getInfoSucFun(detail: VoteDataList) {
        closeLoading()
        mVoteData = detail
        tvContent.text = detail.content ?: ""
        tvTitleText.text = detail.title ?: ""
        mViewModel.optionLiveData.setValueProperty(
            ChoiceListRefresher(
                detail
            )
        )

        mIsVoted = detail.isParticipation == 1
        optionsAdapter?.mIsVoted = mIsVoted
        //根据是否参与决定投票按钮可见
        if(mIsVoted){
            // The vote button is only ever hidden here, never shown again.
            tvVote.visibility = View.GONE
        }

        // A null participation count shows as "0人已参与".
        tvJoinNum.text = "${detail.participation ?: 0}人已参与"
        //判断截止时间，为空则不显示
        if (detail.endTime.isNullOrEmpty()) {
            tvTime.text = ""
        } else {
            tvTime.text = "截止时间：${detail.endTime}"
        }
    }

    /**
     * Collects the choiceId of each option with isSelect == 1, using "" for a null id, so options
     * (id "3", selected), (id "7", not selected) give ["3"]. With nothing selected the empty list
     * is still sent.
     */
    private fun vote() {
        if(HyUserUtil.get().isLogin()) {
            showLoading()
            var choiceIdList = mutableListOf<String>()
            mViewModel.optionLiveData.value?.forEach {
                if (it.isSelect == 1) {
                    choiceIdList.add(it.choiceId ?: "")
                }
            }
            mViewModel.vote(
                choiceIdList,
                mVoteId,
                VoteSuccessObserver(
                    this
                ),
                CloseLoadingLambda(this)
            )
        }else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * The isShowLoading check keeps a second call from showing the dialog again.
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

    /**
     * Binds the four view-model live data to helper observers that each hold this activity.
     */
    override fun regObserver() {
        observe(mViewModel.pageLiveData, VoteCommentLoader(this))
        observe(mViewModel.dataLiveData, CommentListObserver(this))
        observe(mViewModel.totalLiveData, CommentTitleObserver(this))
        observe(mViewModel.optionLiveData, VoteButtonObserver(this))
    }

    /**
     * setHeaderAndEmpty(true) lets the list header stay visible alongside the empty view.
     */
    fun setEmptyView() {
        val noDataView = inflate(this, R.layout.common_no_data_view, null)
        if (noDataView != null) {
            val text = noDataView.findViewById<TextView>(R.id.tvText)
            val image = noDataView.findViewById<ImageView>(R.id.ivImage)
            text.setText(Constants.CommonStr.NO_COMMENT_DATA)
            image.setImageResource(R.drawable.common_no_data)

            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(noDataView)
        }
    }

    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // Compares the whole list size with the page size of 15: with 8 comments loaded,
            // loadMoreEnd gets true.
            adapter?.loadMoreEnd((mViewModel.dataLiveData.getValue()?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * Marks the load-more row as failed and shows the message.
     */
    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    /**
     * Both the title-bar back and the back key end here, and finish runs either way.
     */
    fun callbackData(){
        if(mIsChangeVoteState){
            val intent = Intent()
            intent.putExtra(Constants.Key.CIRCLET_ITEM_POSITION, mPosition)
            intent.putExtra(Constants.Key.CIRCLET_VOTE_DETAIL, mVoteData?.toJson())
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key so the default back handling does not run after
        // callbackData.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            callbackData()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
