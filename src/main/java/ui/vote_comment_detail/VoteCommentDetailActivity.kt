/*
 * Shows one vote comment and its replies. initViews fills the header from a comment passed as JSON
 * in the intent, and initData binds the view model's reply list to the RecyclerView. regObserver
 * fetches a page of replies whenever the page number changes and refreshes the list when the data
 * changes. Tapping the like icon or count toggles the like through the view model, or opens login
 * when the user is signed out.
 */
package ui.vote_comment_detail

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.comment_detail_layout.*

import model.CircleCommentList

import ui.circle_comment_detail.CircleCommentDetailAdapter
import ui.login.LoginActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.GlideUtils
import util.GsonUtil
import util.NoneDoubleClick
import util.toast

import widget.LoadingDialog

/**
 * description 评论详情意见
 */
class VoteCommentDetailActivity : MainBaseActivity<VoteCommentDetailViewModel>(),NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Built lazily on first access through showLoading or closeLoading.
     */
    private val loadingDialog by lazy { LoadingDialog(context)}
    private var adapter: CircleCommentDetailAdapter? = null

    /**
     * Vote and comment ids read in initViews and sent with every reply fetch and like request;
     * both stay 0 when the extra or field is missing.
     */
    private var mVoteId = 0
    private var mCommentId = 0
    /**
     * Local like state, flipped on each successful like call rather than read back from the
     * server, and shown on ivLike by dealLike.
     */
    private var mIsLike = false


    override fun getLayoutID() = R.layout.comment_detail_layout

    override fun initData() {

        // Nothing is bound if the list is null. The view model sets an empty list in its init, so
        // the adapter normally gets that list, and later reply pages appear through
        // notifyDataSetChanged in regObserver.
        mViewModel.dataLiveData.value?.let {
            adapter = CircleCommentDetailAdapter(it)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            rv_list.layoutManager = manager
            adapter!!.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.rlComment -> {

                        }
                    }
            }
            adapter!!.bindToRecyclerView(rv_list)
        }


    }

    override fun initViews() {
        intent?.let {
            mVoteId = it.getIntExtra(Constants.Key.CIRCLET_VOTEID,0)
            it.getStringExtra(Constants.Key.CIRCLET_COMMENT_OBJECT)?.let {
                // The parsed result may be null, in which case the header stays blank and the ids
                // keep their defaults.
                val comment = GsonUtil.GsonToBean(it, CircleCommentList::class.java)
                comment?.let {
                    mCommentId = it.commentId?:0
                    // Only an isLike of exactly 1 counts as liked.
                    mIsLike = it.isLike == 1

                    if (it?.avatar.isNullOrEmpty()) {
                        ivImage.setImageResource(R.drawable.default_head_img)
                    } else {
                        GlideUtils.loadImage(this, it!!.avatar, ivImage)
                    }
                    tvName.text = it?.nickname?:""
                    tvComment.text = it?.content?:""
                    tvTime.text = it?.commentTime
                    dealLike()
                    tvLike.text = it?.likesNum?:"0"

                    // Gender 1 shows the boy icon and 2 the girl icon; anything else, including
                    // null, hides the icon.
                    when (it?.gender) {
                        1 -> {
                            ivSex.setImageResource(R.drawable.view_boy)
                            ivSex.visibility = View.VISIBLE
                        }
                        2 -> {
                            ivSex.setImageResource(R.drawable.view_girl)
                            ivSex.visibility = View.VISIBLE
                        }
                        else -> {
                            ivSex.visibility = View.GONE
                        }
                    }
                }
            }
        }



        // Clicks go through NoneDoubleClick, which calls onNoDoubleClick below.
        setOnClickListener(this, ivLike, tvLike)
    }

    override fun regObserver() {

        // Every change of the page number fetches that page with whatever mVoteId and mCommentId
        // hold at that moment.
        observe(mViewModel.pageLiveData) {
            mViewModel.getVoteComment(mVoteId,mCommentId, ::loadDataSuccess, ::loadDataFail)
        }

        // 数据处理
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * isComplete is true once the loaded count equals the server total. loadMoreEnd then gets true
     * for fewer than 15 items, so 8 of 8 gives true and 30 of 30 gives false. Otherwise
     * loadMoreComplete lets another page be requested.
     */
    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.loadMoreEnd( (mViewModel.dataLiveData.value?.size?:0) < 15 )
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivLike, R.id.tvLike -> {
                articleLike()
            }
        }
    }

    /**
     * Signed-out users are sent to LoginActivity and no request is made. On success the local flag
     * flips and the count shows the value the server returned. The dialog is closed on both
     * outcomes.
     */
    private fun articleLike() {
        if (HyUserUtil.get().isLogin) {
            showLoading()
            mViewModel.voteCommentLike(mVoteId, mCommentId, articleLikeSucFun = {
                closeLoading()
                mIsLike = !mIsLike
                tvLike.text = it
                dealLike()
            },articleLikeFailFun = {
                closeLoading()
                toast(it)
            })
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }


    }

    fun dealLike() {
        if (mIsLike) {
            ivLike.setImageResource(R.drawable.view_like_selected)
        } else {
            ivLike.setImageResource(R.drawable.view_like_nomal)
        }
    }

    /**
     * Both helpers check isShowLoading, so repeated calls do not show or dismiss the dialog twice.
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

}
