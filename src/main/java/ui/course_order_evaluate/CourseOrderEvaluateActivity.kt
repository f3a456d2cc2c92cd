/*
 * Shows a purchased course's cover, name, intro and paid amount from intent extras, lets the user
 * pick a 1–5 rating and write a comment, then submits the comment through the view model. initData
 * fills the views, and initViews wires the submit tap, the rating listener and the length warning.
 * The rating listener keeps the score field, and onNoDoubleClick later sends that score with the
 * order number and text. A loading dialog covers the request, and only a successful submit closes
 * the screen.
 */
package ui.course_order_evaluate

import android.annotation.SuppressLint
import android.view.View
import android.widget.RatingBar

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.course_order_evaluate.*

import unnamed.MainBaseActivity

import util.GlideUtils
import util.NoneDoubleClick
import util.extended.setSpanFontSize
import util.obj.TextWatcherObj
import util.toast

import widget.LoadingDialog

class CourseOrderEvaluateActivity : MainBaseActivity<CourseOrderEvaluateViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    //课程名称
    private var courseName = ""

    //课程封面
    private var courseCorver = ""

    //课程简介
    private var courseIntro = ""

    //我的订单号
    private var outTradeNo = ""

    //实际支付的钱
    private var cashAmount = 0f

    //课程类型
    private var mIsLive = false

    //评价几分，默认5分
    private var score = 5

    /**
     * Created on the first submit and reused for later ones.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Skipped when intent is null, so every field keeps its default, e.g. score stays 5 and
        // cashAmount 0f.
        intent?.let{
            courseName = it.getStringExtra(Constants.Key.COURSE_NAME)
            courseCorver = it.getStringExtra(Constants.Key.COURSE_COVER)
            courseIntro = it.getStringExtra(Constants.Key.COURSE_INTRO)
            outTradeNo = it.getStringExtra(Constants.Key.PAY_ORDER_NUM)
            cashAmount = it.getFloatExtra(Constants.Key.COURSE_PRICE, 0f)
            mIsLive = it.getBooleanExtra(Constants.Key.COURSE_TYPE,false)
        }

        //直播课程和视频课程的角标
        if(mIsLive){
            ivCorner.setBackgroundResource(R.drawable.label_live)
        }else{
            ivCorner.setBackgroundResource(R.drawable.label_video)
        }

        GlideUtils.loadRadiusImage(this, courseCorver,ivCover,10f)
        tvCourseName.text = courseName
        tvCourseIntroduce.text = courseIntro
        // The float prints as is, e.g. 99f gives "￥ 99.0".
        tvPrice.text = "￥ $cashAmount".setSpanFontSize(0,1,13)
    }

    override fun initViews() {
        // Taps on tvSubmit arrive in onNoDoubleClick through this activity's
        // NoneDoubleClickListener.
        setOnClickListener(this, tvSubmit)

        // 拖动条滚动
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            when{
                //非常差
                rating == 1f -> {
                    // Exact float matches mean only whole ratings 1f–5f update score; 0f or 2.5f
                    // match no branch and keep the previous score and label.
                    score = 1
                    // The rating prints as a float, e.g. 1f shows "1.0分 非常差".
                    tvSource.text = "${rating}分 非常差"
                }

                //差
                rating == 2f -> {
                    score = 2
                    tvSource.text = "${rating}分 差"
                }

                //一般
                rating == 3f -> {
                    score = 3
                    tvSource.text = "${rating}分 一般"
                }

                //很好
                rating == 4f -> {
                    score = 4
                    tvSource.text = "${rating}分 很好"
                }

                //非常好
                rating == 5f -> {
                    score = 5
                    tvSource.text = "${rating}分 非常好"
                }
            }

        }
        val textWatcher = TextWatcherObj()
        // Fires on every change while the text is over 1000 characters, but it never trims the
        // input; submit checks the limit again.
        textWatcher._onTextChanged { s, _, _, _ ->
            if (s.toString().length > 1000)
                toast("评论内容最多为1000个字")
        }
        etContent.addTextChangedListener(textWatcher)
    }

    /**
     * Results come back through the callbacks given to courseComment, so there is nothing to
     * observe.
     */
    override fun regObserver() {
    }

    override fun getLayoutID() = R.layout.course_order_evaluate

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            //提交
            R.id.tvSubmit -> {

                val content = etContent.text.toString()
                // Exactly 1000 characters passes, and 1001 is rejected before any request.
                if(content.length > 1000){
                    toast("评论内容最多为1000个字")
                }else{
                    // Shown before the request so that both callbacks can dismiss it.
                    loadingDialog.show()
                    mViewModel.courseComment(outTradeNo,score,content,{
                        toast("提交成功")
                        loadingDialog.dismiss()
                        // Only success closes the screen; on failure the user stays and can submit
                        // again.
                        finish()
                    },{
                        // it is the error text from the failed request.
                        toast(it)
                        loadingDialog.dismiss()
                    })
                }

            }
        }
    }
}
