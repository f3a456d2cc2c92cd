/*
 * Shows one comment, passed in as JSON through the intent, above a list of its replies held in the
 * view model, and lets a signed-in user like it or post a reply. initViews reads the intent
 * extras, fills the header views and builds the reply dialog, whose send callback goes to
 * articleComment. initData builds the list adapter only if dataLiveData already holds a list. A
 * successful reply reloads the list through getArticleComment, and loadDataSuccess and
 * loadDataFail then set the adapter's load-more state. Liking, commenting and showing the dialog
 * all require login; otherwise LoginActivity opens.
 */
package ui.comment_detail

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import dialog.CircleCommentDialog

import kotlinx.android.synthetic.main.comment_detail_layout.*

import model.CircleCommentList

import ui.circle_comment_detail.CircleCommentDetailAdapter
import ui.circle_comment_detail.CircleCommentDetailViewModel
import ui.login.LoginActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.GlideUtils
import util.GsonUtil
import util.KeyboardUtils
import util.NoneDoubleClick
import util.toast

import widget.LoadingDialog

class CircleCommentDetailActivity : MainBaseActivity<CircleCommentDetailViewModel>(), NoneDoubleClick.NoneDoubleClickListener{

    /**
     * Stays null until initData finds data, so every use goes through safe calls.
     */
    internal var adapter: CircleCommentDetailAdapter? = null
    /**
     * Built in initViews; until then showCommentDialog does nothing for a logged-in user.
     */
    private var circleCommentDialog: CircleCommentDialog? = null
    /**
     * Lazy, so the dialog is only created on the first showLoading or closeLoading call.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    internal var mArticleId = 0 //帖子主键id
    internal var mCommentId = 0 //评论主键id
    /**
     * Tracked locally and flipped after each successful like request; dealLike reads it to pick
     * the icon.
     */
    private var mIsLike = false


    override fun getLayoutID(): Int {
        return R.layout.comment_detail_layout
    }


    override fun onNoDoubleClick(v: View) {
        when(v.id) {
            R.id.ivLike, R.id.tvLike -> {
                articleLike()
            }
            R.id.commentBtn, R.id.tvComment -> {
                // The header buttons pass 0 as the target comment id, while list rows pass their
                // own commentId.
                showCommentDialog(commentId = 0)
            }
        }
    }


    /**
     * 展示弹窗
     */
    private fun showCommentDialog(commentId: Int) {
        if(HyUserUtil.get().isLogin()) {
            // The target id is stored on the shared dialog before it is shown, so the send
            // callback passes it back to articleComment.
            circleCommentDialog?.mCommentId = commentId
            circleCommentDialog?.show()
        } else {
            startActivity(Intent(this,LoginActivity::class.java))
        }
    }

    override fun initData() {
        // Skipped entirely when the LiveData has no value yet, which leaves adapter null.
        mViewModel.dataLiveData.value?.let { mData ->
            adapter = CircleCommentDetailAdapter(mData)
            rv_list.apply {
                layoutManager = LinearLayoutManager(this@CircleCommentDetailActivity.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            adapter?.setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.rlComment -> {
                        // A null commentId falls back to 0, the same value the header buttons use.
                        val cId =  mData[position].commentId
                        showCommentDialog(cId ?: 0)
                    }
                }
            }
            adapter?.bindToRecyclerView(rv_list)
        }
    }

    /**
     * 评论帖子
     */
    fun articleComment(commentId : Int, content : String) {
        showLoading()
        // On success, the count label is updated from the returned comNum, then comments are
        // reloaded for this screen's comment.
        mViewModel.articleComment(mArticleId, commentId, content, suc = { comNum ->
            closeLoading()
            tvNewComment.text = "最新评论（$comNum）"
            mViewModel.getArticleComment(mArticleId,mCommentId,true, suc = this::loadDataSuccess, fail = this::loadDataFail)
        },err = {
            closeLoading()
            toast(it)
        })
    }

    override fun initViews() {
        setOnClickListener(this, ivLike, tvLike, commentBtn, tvComment)
        // The dialog hands back content before commentId; the call swaps them to match
        // articleComment's parameter order.
        circleCommentDialog = CircleCommentDialog(this) {
            sendContentFun = { content,commentId ->
                articleComment(commentId,content)
            }
            setOnDismissListener {KeyboardUtils.hideSoftKeyboard(this@CircleCommentDetailActivity) }
        }
        intent?.let {
            // A missing extra gives 0.
            mArticleId = it.getIntExtra(Constants.Key.CIRCLET_ARTICLEID, 0)
            val mData = it.getStringExtra(Constants.Key.CIRCLET_COMMENT_OBJECT)
            mData?.let { obj ->
                val circleCommentList = GsonUtil.GsonToBean(obj, CircleCommentList::class.java)
                circleCommentList?.run {
                    mCommentId = commentId ?: 0
                    // Only 1 counts as liked; any other value, including null, shows the unliked
                    // icon.
                    mIsLike = isLike == 1
                    if(avatar.isNullOrEmpty()) {
                        ivImage.setImageResource(R.drawable.default_head_img)
                    } else {
                        GlideUtils.loadImage(
                            this@CircleCommentDetailActivity,
                            avatar,
                            ivImage
                        )
                    }
                    tvName.text = nickname ?: ""
                    tvComment.text = content ?: ""
                    tvTime.text = commentTime
                    dealLike()
                    // likesNum is text, so a null count shows "0" rather than an empty label.
                    tvLike.text = likesNum ?: "0"
                    //性别是否展示
                    if (gender == 1) {
                        ivSex.setImageResource(R.drawable.view_boy)
                        ivSex.visibility = View.VISIBLE
                    } else if (gender == 2) {
                        ivSex.setImageResource(R.drawable.view_girl)
                        ivSex.visibility = View.VISIBLE
                    } else {
                        // Any gender other than 1 or 2, including null, hides the icon.
                        ivSex.visibility = View.GONE
                    }


                }
            }
        }
    }

    fun dealLike() {
        if(mIsLike) {
            ivLike.setImageResource(R.drawable.view_like_selected)
        } else {
            ivLike.setImageResource(R.drawable.view_like_nomal)
        }
    }


    /**
     * 是否点赞
     */
    private fun articleLike() {
        if(HyUserUtil.get().isLogin()) {
            showLoading()
            // Likes always target this screen's comment (mCommentId), never a reply. On success
            // the returned text replaces the count, and the liked state is flipped locally instead
            // of being read back.
            mViewModel.articleLike(mArticleId, mCommentId, suc = {
                closeLoading()
                mIsLike = !mIsLike
                tvLike.text = it
                dealLike()
            },err = {
                closeLoading()
                toast(it)
            })
        } else {
            startActivity(Intent(this,LoginActivity::class.java))
        }
    }


    private fun showLoading() {
        // The isShowLoading check stops a second show while a request is in flight; closeLoading
        // applies the same check before dismissing.
        if(!loadingDialog.isShowLoading) loadingDialog.show()
    }


    fun closeLoading() {
        if(loadingDialog.isShowLoading) loadingDialog.dismiss()
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, CommentDetailRefresher(this))
        observe(mViewModel.dataLiveData, AdapterRefreshObserver(this))
    }


    /**
     * 更新数据后续处理
     */
    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // Passes true when fewer than 15 items are loaded: 9 items gives true and 15 gives
            // false. A null list counts as 0.
            adapter?.loadMoreEnd((mViewModel.dataLiveData.value?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * 更新数据错误
     */
    fun loadDataFail(error: String) {
        // Marks the load-more footer as failed before showing the error text.
        adapter?.loadMoreFail()
        toast(error)
    }



}
