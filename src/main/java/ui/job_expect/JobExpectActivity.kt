/*
 * Edits the job-expectation part of a resume. initData copies the cached resume detail into the
 * activity's fields and item views. Each item view then opens a picker that updates both a field
 * and its displayed text: posts and trades come back through onActivityResult, the city through an
 * event, and salary and status through dialogs. Save builds a ResumeDetail only from these fields
 * and sends it through the view model, so every edit must land in a field and not just on screen.
 */
package ui.job_expect

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import dialog.ApplyStatusSelectDialog
import dialog.SalarySelectDialog

import model.Event
import model.IndustryList
import model.ModelStaticData
import model.ResumeCityDetail
import model.ResumeDetail

import ui.post_select.PostSelectActivity
import ui.resume_city_list.ResumeCityListActivity
import ui.select_trade_multi.SelectTradeMultiActivity

import unnamed.MainBaseActivity

import util.GsonUtil
import util.NoneDoubleClick
import util.extended.toJson

import widget.BasicInfoItemView
import widget.LoadingDialog

/**
 * 求职意向
 */
class JobExpectActivity : MainBaseActivity<JobExpectViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Request codes that tell onActivityResult which picker returned; the two values must stay
     * distinct.
     */
    private val SELECT_JOB = 100
    private val SELECT_TRADE = 200
    private var mJobName = ""
    private var mJobCateId = 0
    /**
     * Trade ids sent on save; mSelectTradeInfo holds the same trades as id/name pairs for the
     * picker, and both lists are cleared and refilled together.
     */
    private var mSelectTrade = mutableListOf<Int>()
    private var mSelectTradeInfo = mutableListOf<IndustryList>()
    /**
     * Salary bounds sent on save; initData starts them from the resume, or 0 when it has none.
     */
    var mMinSalary = 0
    var mMaxSalary = 0
    private var mCity: ResumeCityDetail? = null
    private var mResumeDetail: ResumeDetail? = null
    private var mResumeId = 0
    private var mApplyStatus = 0
    /**
     * Stays null until the apply-status list has loaded, so tapping bvStatus before then does
     * nothing.
     */
    private var statusSelectDialog: ApplyStatusSelectDialog? = null

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.bvPost -> {
                val intent = Intent(this@JobExpectActivity, PostSelectActivity::class.java)
                startActivityForResult(intent, SELECT_JOB)
            }

            R.id.bvTrade -> {
                val intent = Intent(this@JobExpectActivity, SelectTradeMultiActivity::class.java)
                intent.putExtra(Constants.Key.SELECT_TRADE, mSelectTradeInfo.toJson())
                startActivityForResult(intent, SELECT_TRADE)
            }

            // The city is not returned as an activity result; it arrives as an EXPECT_WORK_CITY
            // event handled in receiveEvent.
            R.id.bvPlace -> {
                val intent = Intent(this@JobExpectActivity, ResumeCityListActivity::class.java)
                intent.putExtra(Constants.Key.FROM_PAGE, 2)
                startActivity(intent)
            }

            R.id.bvSalary -> {
                val intent = SalarySelectDialog(this, SalarySelectHandler(this))
                intent.show()
            }

            R.id.bvStatus->{
                statusSelectDialog?.show()
            }

            R.id.tvSave->{
                // Only the fields set in this activity go into the request; workCityId is null if
                // the city has no id.
                val resp = ResumeDetail().apply {
                    resumeId = mResumeId
                    jobCateIdThree = mJobCateId
                    industryCateIdList = mSelectTrade
                    workCityId = mCity?.cityId
                    salaryMax = mMaxSalary
                    salaryMin = mMinSalary
                    applyStatus = mApplyStatus
                }
                loadingDialog.show()
                mViewModel.editResumeExpect(resp, SaveSuccessHandler(this), SaveErrorHandler(this))
            }
        }
    }

    override fun initViews() {
        setOnClickListener(this, findViewById<TextView>(R.id.tvSave), findViewById<BasicInfoItemView>(R.id.bvPost),
                findViewById<BasicInfoItemView>(R.id.bvTrade), findViewById<BasicInfoItemView>(R.id.bvPlace),
                findViewById<BasicInfoItemView>(R.id.bvSalary), findViewById<BasicInfoItemView>(R.id.bvStatus)
        )
    }

    override fun initData() {
        // The dialog gets the display strings and matching status objects; a pick shows its name
        // and stores its code, with null becoming 0.
        mViewModel.getApplyStatus{s,l->
            statusSelectDialog = ApplyStatusSelectDialog(this){
                it.setStatusStrList(s)
                it.setStatusInfoList(l)
                it.setSelectedFun {info->
                    findViewById<BasicInfoItemView>(R.id.bvStatus).setContent(info.name?:"")
                    mApplyStatus = info.code?:0
                }
            }
        }
        mResumeDetail = ModelStaticData.getResumeDetail()
        mResumeId = mResumeDetail?.resumeId?:0
        mJobCateId = mResumeDetail?.jobCateIdThree?:0
        mJobName = mResumeDetail?.jobCateName?:""
        findViewById<BasicInfoItemView>(R.id.bvPost).setContent(mJobName)

        // A missing or empty trade name shows the "不限" label instead of a blank.
        val trade = mResumeDetail?.industryCateNames?:""
        if (trade.isNotEmpty()) {
            findViewById<BasicInfoItemView>(R.id.bvTrade).setContent(trade)
        }else{
            findViewById<BasicInfoItemView>(R.id.bvTrade).setContent("不限")
        }
        val selectTradeIdSize = mResumeDetail?.industryCateIdList?.size?:0
        val selectTradeNameSize = mResumeDetail?.industryCateNameList?.size?:0
        // Ids and names are paired by index only when both lists are non-empty and the same
        // length; for example ids [3, 7] with names [A, B] give (3, A) and (7, B).
        if (selectTradeIdSize > 0 && selectTradeNameSize > 0 && selectTradeIdSize == selectTradeNameSize) {
            mResumeDetail?.industryCateIdList?.forEachIndexed { index, i ->
                mSelectTradeInfo.add(IndustryList(i, mResumeDetail?.industryCateNameList?.get(index)))
            }
        }
        // Ids are copied even when the pairing above was skipped, so mSelectTrade can hold ids
        // that mSelectTradeInfo lacks.
        mSelectTrade.addAll(mResumeDetail?.industryCateIdList?:mutableListOf())

        // Built even when the resume's city id and name are null, in which case the view shows an
        // empty string.
        mCity = ResumeCityDetail(mResumeDetail?.workCityId, mResumeDetail?.workCityName)
        findViewById<BasicInfoItemView>(R.id.bvPlace).setContent(mCity?.name?:"")

        mMinSalary = mResumeDetail?.salaryMin?:0
        mMaxSalary = mResumeDetail?.salaryMax?:0
        findViewById<BasicInfoItemView>(R.id.bvSalary).setContent(mResumeDetail?.salary?:"")

        mApplyStatus = mResumeDetail?.applyStatus?:0
        findViewById<BasicInfoItemView>(R.id.bvStatus).setContent(mResumeDetail?.applyStatusName?:"")
    }

    override fun isUseEventBus() = true

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.EXPECT_WORK_CITY -> {
                // The cast assumes this event code always carries a ResumeCityDetail; any other
                // payload throws here.
                mCity = event.data as ResumeCityDetail
                findViewById<BasicInfoItemView>(R.id.bvPlace).setContent(mCity?.name?:"")
            }
        }
    }

    override fun regObserver() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns early and leaves every field unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            SELECT_JOB -> {
                mJobCateId = data?.getIntExtra(Constants.Key.SELECT_JOB_JOBCATEID, 0)?:0
                mJobName = data?.getStringExtra(Constants.Key.SELECT_JOB_NAME)?:""
                findViewById<BasicInfoItemView>(R.id.bvPost).setContent(mJobName)
            }

            SELECT_TRADE -> {
                // Both lists are cleared first, so the result replaces the previous selection
                // instead of adding to it.
                mSelectTrade.clear()
                mSelectTradeInfo.clear()
                val trade = data?.getStringExtra(Constants.Key.SELECT_TRADE)?.let {GsonUtil.jsonToList(it, IndustryList::class.java)}
                if (trade == null || trade.isEmpty()) {
                    findViewById<BasicInfoItemView>(R.id.bvTrade).setContent("不限")
                } else {
                    var mSelectTradeStr = ""
                    mSelectTradeInfo.addAll(trade)
                    // Names are joined with "、" and the leading separator is stripped; for names A
                    // and B, "、A" becomes "A", then "A、B". A null id is stored as 0.
                    mSelectTradeInfo.forEach {
                        mSelectTrade.add(it.industryCateId?:0)
                        mSelectTradeStr += "、" + it.name
                        if (mSelectTradeStr.startsWith("、")) {
                            mSelectTradeStr = mSelectTradeStr.substring(1)
                        }
                    }
                    findViewById<BasicInfoItemView>(R.id.bvTrade).setContent(mSelectTradeStr)
                }
            }
        }
    }

    override fun getLayoutID() = R.layout.job_expect_layout

    /**
     * Created once, on the first save tap.
     */
    val loadingDialog by lazy { LoadingDialog(this) }
}
