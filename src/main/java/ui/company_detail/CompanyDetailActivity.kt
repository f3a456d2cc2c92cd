/*
 * Shows a company's detail page together with a list of its jobs. initData reads the company id
 * from the launching intent and requests the company info through the view model.
 * getCompanyInfoSuc then fills the header, the media strip, the tags and the intro. The job list
 * adapter wraps the view model's current content list, and regObserver refreshes it whenever that
 * LiveData changes. Click handling shares several fields with the loading code: the share and map
 * fields, isCollected, and the intro texts and curState that dealIntroText prepares for the expand
 * toggle.
 */
package ui.company_detail

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import dialog.JumpMapDialog
import dialog.WxShareDialog

import kotlinx.android.synthetic.main.company_detail_layout.*

import model.CompanyDetail
import model.PlayBackInfoDetail
import model.WxShareData

import ui.login.LoginActivity
import ui.post_list.PostListAdapter

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DisplayUtils
import util.GlideUtils
import util.NoneDoubleClick
import util.StringUtils
import util.toast

import widget.LoadingDialog
import android.content.Context
import model.JobDetail
import ui.post_detail.PostDetailActivity

/**
 * 公司介绍
 */
class CompanyDetailActivity : MainBaseActivity<CompanyDetailViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {
    private val STATE_EXPAND = 1
    private val STATE_CLOSE = 2
    /**
     * Stays 0 until dealIntroText truncates the intro and sets STATE_CLOSE; after that, ivExpand
     * clicks flip it between the two states.
     */
    private var curState = 0
    /**
     * Both are written by dealIntroText: expandText holds the full intro and closeText the
     * three-line cut ending in "...".
     */
    private var expandText: String? = ""
    private var closeText: String? = ""
    /**
     * Stays null if contentLivaData has no value when initData runs; every later adapter call uses
     * ?. and then does nothing.
     */
    var adapter: PostListAdapter? = null
    /**
     * Defaults to 0 when the intent has no extra; it is sent with the collect and uncollect
     * requests.
     */
    var corpId: Int = 0
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            this
        )
    }
    /**
     * True when the server's isCollect equals 1; collect() uses it to choose between cancelling
     * and adding.
     */
    var isCollected = false

    //地图跳转用参数
    var dlat = 0.0
    /**
     * Filled in getCompanyInfoSuc, with 0.0 or "" when the company lacks them.
     */
    var dlon = 0.0
    var dname = ""

    //分享用参数
    private var shareUrl: String = ""
    private var shareCover: String = ""
    private var shareTitle: String = ""
    private var shareDes: String = ""

    override fun setStartsBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#F7F8FA")
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            ?.init()
    }

    override fun getLayoutID(): Int {
        return R.layout.company_detail_layout
    }

    override fun initData() {
        intent?.let {
            corpId = it.getIntExtra(Constants.Key.CROP_ID, 0)
            // The dialog is dismissed in both callbacks; on failure the activity also closes.
            loadingDialog.show()
            mViewModel.getCorpInfo(corpId, { companyDetail ->
                getCompanyInfoSuc(
                    companyDetail
                )
            }, {
                loadingDialog.dismiss()
                toastAndFinish("网络异常请稍后再试")
            })

            // The adapter holds the view model's list object itself, so later changes to it appear
            // only through the notifyDataSetChanged call in regObserver.
            mViewModel.contentLivaData.value?.let { value ->
                adapter = PostListAdapter(value).apply {
                    rv_list.layoutManager =
                        LinearLayoutManager(context).apply {
                            orientation = LinearLayoutManager.VERTICAL
                        }
                    this.setOnItemChildClickListener { _, _, position ->
                        value[position]?.let {
                            jumpJobDetail(this@CompanyDetailActivity, it)
                        }
                    }
                    // The adapter is bound to rv_list before the load-more listener is attached;
                    // each load-more request calls mViewModel.loadData.
                    bindToRecyclerView(rv_list)
                    setOnLoadMoreListener({
                        mViewModel.loadData()
                    }, rv_list)
                }
            }
        }
    }

    fun getCompanyInfoSuc(companyDetail: CompanyDetail?) {
        // The dialog is dismissed even when the detail is null; in that case the page is left
        // unfilled.
        loadingDialog?.dismiss()
        companyDetail?.let {
            dlat = it.latitude ?: 0.0
            dlon = it.longitude ?: 0.0
            dname = it.address ?: ""

            isCollected = it.isCollect == 1
            if (isCollected) {
                ivCollect.setImageResource(R.drawable.yellow_icon_collect)
            } else {
                ivCollect.setImageResource(R.drawable.gray_icon_collect)
            }
            shareTitle = it.corpName ?: ""
            shareCover = it.corpLogo ?: ""
            shareUrl = it.h5Url ?: ""
            shareDes = it.corpDesc ?: ""
            GlideUtils.loadImage(this, it.corpLogo, ivCompany)
            tvCompanyName.text = it.corpName ?: ""
            tvCompanyInfo.text = StringUtils.dealStrSplit(
                "·",
                it.industryOneName,
                it.financeName,
                it.scaleName
            )
            if (it.address.isNullOrEmpty()) {
                tvCompanyAddress.visibility = View.GONE
            } else {
                tvCompanyAddress.visibility = View.VISIBLE
                tvCompanyAddress.text = it.address
            }

            // Only the first view in llImage gets the 16dp left margin. With a video and three
            // images, four views are added and only the video has the margin. Without a video,
            // image 0 gets it.
            var isHasFirst = false
            // 添加企业视频
            if (!it.video?.detail.isNullOrEmpty()) {
                isHasFirst = true
                // The video cover falls back to ""; its play button carries the video's detail
                // list.
                createImageItemView(it.video?.imageFirst ?: "", true, true, companyDetail.video?.detail)
            }
            // 添加企业图集
            it.imgList?.forEachIndexed { index, item ->
                if (!isHasFirst && index == 0) {
                    createImageItemView(item, false, true, null)
                } else {
                    createImageItemView(item, false, false, null)
                }
            }
            //添加企业标签
            if (it.labelList.isNullOrEmpty()) {
                tagLine.visibility = View.GONE
            } else {
                tagLine.visibility = View.VISIBLE
                it.labelList?.forEach { item ->
                    createTagItemView(item)
                }
            }
            // 添加企业简介
            if (it.corpDesc.isNullOrEmpty()) {
                tvTitleInfo.visibility = View.GONE
            } else {
                tvTitleInfo.visibility = View.VISIBLE
                dealIntroText(
                    it.corpDesc ?: "", 3
                )
            }
        }
    }

    /**
     * The item is inflated without a parent, and rlImageContent's layout params are edited in
     * place. Those params must be FrameLayout.LayoutParams in company_image_item, or the cast
     * throws.
     */
    private fun createImageItemView(
        imgUrl: String,
        isShowPlay: Boolean = false,
        isFirst: Boolean = false,
        videoInfo: List<PlayBackInfoDetail>?,
    ) {
        val itemView =
            LayoutInflater.from(this@CompanyDetailActivity).inflate(R.layout.company_image_item, null)
        val lp = itemView.findViewById<RelativeLayout>(R.id.rlImageContent).layoutParams as FrameLayout.LayoutParams
        if (isFirst) {
            lp.leftMargin = DisplayUtils.dp2px(16f)
        }
        val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
        val ivPlay = itemView.findViewById<ImageView>(R.id.ivPlay)
        val mantle = itemView.findViewById<View>(R.id.mantle)
        GlideUtils.loadRadiusImage(this, imgUrl, ivCover)
        // The play icon and the mantle overlay appear only for the video item, and only the play
        // icon is clickable.
        if (isShowPlay) {
            ivPlay.visibility = View.VISIBLE
            mantle.visibility = View.VISIBLE
            ivPlay.setOnClickListener(VideoPlayClickListener(this, videoInfo))
        } else {
            ivPlay.visibility = View.GONE
            mantle.visibility = View.GONE
        }
        llImage.addView(itemView)
    }

    private fun createTagItemView(tag: String?) {
        // Explicit wrap-content params are set because inflating with a null parent leaves the
        // view without params from llTag.
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val itemView =
            LayoutInflater.from(this@CompanyDetailActivity)
                .inflate(R.layout.company_tag_item, null).apply {
                    layoutParams = lp
                    val tvTag = this.findViewById<TextView>(R.id.tvTag)
                    tvTag.text = tag
                }
        llTag.addView(itemView)
    }

    override fun initViews() {
        // These five views are routed to onNoDoubleClick by the NoneDoubleClick helper.
        setOnClickListener(
            this, ivExpand, tvCompanyAddress, ivBack, ivShare, ivCollect
        )
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivShare -> {
                share()
            }
            R.id.ivCollect -> {
                // A logged-out user is sent to LoginActivity, and isCollected is left unchanged.
                if (HyUserUtil.get().isLogin) {
                    collect()
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.tvCompanyAddress -> {
                JumpMapDialog(this, JumpMapConfigurer(this)).show()
            }
            R.id.ivExpand -> {
                // From STATE_CLOSE it shows the full text with 5dp right padding. Any other state,
                // including STATE_EXPAND, shows closeText with no padding.
                when (curState) {
                    STATE_CLOSE -> {
                        ivExpand.setImageResource(R.drawable.text_close_btn)
                        tvIntro.text = expandText
                        tvIntro.setPadding(0, 0, DisplayUtils.dp2px(5f), 0)
                        curState = STATE_EXPAND
                    }
                    else -> {
                        ivExpand.setImageResource(R.drawable.text_expand_btn)
                        tvIntro.text = closeText
                        tvIntro.setPadding(0, 0, 0, 0)
                        curState = STATE_CLOSE
                    }
                }
            }
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, PageChangeObserver(this))
        observe(mViewModel.contentLivaData, Observer {
            adapter?.notifyDataSetChanged()
        })
    }


    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.let {
                // The flag is true when the whole list holds fewer than 15 items. For example, 12
                // items pass true and 30 pass false.
                adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15)
            }
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(it: String) {
        // Marks the load-more attempt as failed and shows the given message.
        adapter?.loadMoreFail()
        toast(it)
    }


    /**
     * 处理简介
     * originText：内容
     * maxLines: 最大行
     */
    private fun dealIntroText(originText: String, maxLines: Int) {
        // The width used for measuring is the screen width minus 32dp. The text is truncated only
        // when it measures more than maxLines lines; otherwise the toggle is hidden and the full
        // text is shown.
        expandText = originText
        val tvMaxWidth: Int = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(32f)
        if (getMaxLine(originText, tvMaxWidth.toFloat()) > maxLines) {
            ivExpand.visibility = View.VISIBLE
            val m = getMaxText(originText, tvMaxWidth.toFloat(), maxLines)
            // The last three characters of the cut are replaced with "...", so m must be at least
            // three characters long. For example, "abcdef" becomes "abc...".
            closeText = m.replaceRange(m.length - 3, m.length, "...").toString()
            tvIntro.text = closeText
            curState = STATE_CLOSE
        } else {
            ivExpand.visibility = View.GONE
            tvIntro.text = expandText
        }
    }

    /**
     * 获取文本的行数
     */
    private fun getMaxLine(toMeasureText: String, initWidth: Float): Int {
        // Counts the displayed lines by walking the text one line at a time. breakText returns how
        // many characters of the current paragraph fit in the width, and start moves past them.
        // When a newline is reached, it is skipped. For example, "ab\ncd" on a wide view takes 2
        // characters, skips the newline, then takes 2 more, and returns 2. A trailing newline does
        // not add a line.
        var start = 0
        var maxL = 0
        val len: Int = toMeasureText.length
        val paint = tvIntro.paint
        while (start < len) {
            maxL++
            val lineEnd = toMeasureText.indexOf('\n', start).let { if (it < 0) len else it }
            val count: Int = paint.breakText(toMeasureText.substring(start, lineEnd), true, initWidth, null)
            start += count
            if (start == lineEnd && lineEnd < len) start++
        }
        return maxL
    }

    /**
     * 截取前 maxLine 行能显示的文本
     */
    private fun getMaxText(toMeasureText: String, initWidth: Float, maxLine: Int): String {
        // Takes the same line-by-line walk as getMaxLine but stops after maxLine lines. It returns
        // the consumed prefix, including any skipped newlines. Once the end is reached, further
        // passes consume nothing.
        var start = 0
        var txtLines = 0
        val len: Int = toMeasureText.length
        val paint = tvIntro.paint
        while (txtLines < maxLine) {
            txtLines++
            val lineEnd = toMeasureText.indexOf('\n', start).let { if (it < 0) len else it }
            val count: Int = paint.breakText(toMeasureText.substring(start, lineEnd), true, initWidth, null)
            start += count
            if (start == lineEnd && lineEnd < len) start++
        }
        return toMeasureText.substring(0, start)
    }


    /**
     * 收藏和取消收藏
     */
    private fun collect() {
        // The loading dialog is shown before the request. Each request gets action objects built
        // with this activity.
        loadingDialog.show()
        if (isCollected) {
            mViewModel.cancelCompanyCollect(corpId, UncollectedUiAction(this), DismissAndToastAction(this))
        } else {
            mViewModel.companyCollect(corpId, CollectedUiAction(this), DismissAndToastFailAction(this))
        }
    }

    private fun share() {
        // The cover bitmap request and the dialog start together, so the dialog opens without
        // waiting for the bitmap.
        var wxShareData = WxShareData(
            shareTitle, shareUrl, shareCover, shareDes
        )
        GlideUtils.getBitmap(this, wxShareData.shareCover, getBitmap = ShareBitmapCallback(wxShareData))

        WxShareDialog(this, ShareDialogConfigurer(wxShareData)).show()
    }

    private fun toastAndFinish(msg: String) {
        // Used when the company info request fails.
        toast(msg)
        finish()
    }

    private fun jumpJobDetail(context: Context, job: JobDetail) {
        // A missing jobId is sent as 0.
        startActivity(Intent(context, PostDetailActivity::class.java).putExtra(Constants.Key.JOB_ID, job.jobId ?: 0))
    }
}
