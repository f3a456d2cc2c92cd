/*
 * Screen for adding or editing one work-experience entry of a resume. initData reads the intent's
 * add flag. In add mode only the resume id is taken; otherwise the entry comes from
 * ModelStaticData and fills the form. Taps go through onNoDoubleClick, which opens date dialogs or
 * picker activities, whose results onActivityResult writes back, or runs save and delete. saveWork
 * checks the required fields in order, builds a WorkDetail and hands it to the view model while
 * the shared loadingDialog is shown.
 */
package ui.work_experience

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import dialog.DateSelectDialog

import model.ModelStaticData
import model.WorkDetail

import ui.post_select.PostSelectActivity
import ui.select_trade_single.SelectTradeSingleActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.obj.TextWatcherObj

import widget.BasicInfoEditItemView
import widget.BasicInfoItemView
import widget.LoadingDialog
import widget.content

class WorkExperienceActivity : MainBaseActivity<WorkExperienceViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * 选择行业类型
     */
    private val SELECT_TRADE = 200

    /**
     * Selected industry id and name are filled from the loaded entry in edit mode and replaced by
     * the trade picker result. Only the name is checked by saveWork.
     */
    private var selectIndustryCateId = 0
    private var selectIndustryCateName = ""
    /**
     * Set once in initData from the intent. It picks add or edit in saveWork and hides the delete
     * button when true.
     */
    private var isAdd = false
    private var mResumeId = 0
    /**
     * Null in add mode. The delete branch does nothing while it is null, and saveWork copies it
     * into the WorkDetail as it is.
     */
    private var mWorkId: Int? = null

    private var mWorkDetail: WorkDetail? = null

    /**
     * 选择的推荐职位的ID
     */
    private var mJobCateId = 0

    /**
     * 推荐职位的名字
     */
    private var mJobName = ""

    /**
     * 选择推荐职位
     */
    private val SELECT_JOB = 100

    /**
     * 加载框
     */
    val loadingDialog: LoadingDialog by lazy(LoadingDialogFactory(this))

    override fun initData() {
        intent?.let {
            isAdd = it.getBooleanExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
            if (isAdd) {
                mResumeId = it.getIntExtra(Constants.Key.RESUME_ID, 0)
                findViewById<TextView>(R.id.delete).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
                // Edit mode reads the entry from ModelStaticData rather than from the intent. Each
                // value falls back to 0 or an empty string when the entry or the field is null.
                mWorkDetail = ModelStaticData.getWorkDetail()
                mResumeId = mWorkDetail?.resumeId ?: 0
                mWorkId = mWorkDetail?.workId
                selectIndustryCateId = mWorkDetail?.industryCateId ?: 0
                selectIndustryCateName = mWorkDetail?.industryCateName ?: ""
                mJobCateId = mWorkDetail?.jobCateId ?: 0
                mJobName = mWorkDetail?.jobCateName ?: ""
                val corpName = mWorkDetail?.corpName ?: ""
                val startData = mWorkDetail?.startDate ?: ""
                val endDate = mWorkDetail?.endDate ?: ""
                val department = mWorkDetail?.department ?: ""
                val descriptions = mWorkDetail?.descriptions
                findViewById<BasicInfoEditItemView>(R.id.bvCompany).content = corpName
                findViewById<BasicInfoItemView>(R.id.bvTrade).content = selectIndustryCateName
                findViewById<BasicInfoItemView>(R.id.bvEntryTime).content = startData
                // An empty end date is shown as the same label that saveWork turns back into an
                // empty endDate, so an ongoing job keeps an empty end date after an edit.
                if (endDate.isEmpty()) {
                    findViewById<BasicInfoItemView>(R.id.bvLeaveTime).content = "至今"
                } else {
                    findViewById<BasicInfoItemView>(R.id.bvLeaveTime).content = endDate
                }
                findViewById<BasicInfoItemView>(R.id.bvPost).content = mJobName
                findViewById<BasicInfoEditItemView>(R.id.bvDepartment).content = department

                // With no description the field stays empty and only a hint is set, so the hint
                // text is never read back into the saved description.
                if (descriptions.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.etDescriptions).hint =
                        "详细描述工作经历以及突出贡献，能够帮助你更快的找到工作…"
                } else {
                    findViewById<EditText>(R.id.etDescriptions).setText(descriptions)
                }
            }
        }
    }

    override fun initViews() {
        setOnClickListener(
            this,
            findViewById<TextView>(R.id.tvSave),
            findViewById<BasicInfoItemView>(R.id.bvLeaveTime),
            findViewById<BasicInfoItemView>(R.id.bvTrade),
            findViewById<BasicInfoItemView>(R.id.bvPost),
            findViewById<BasicInfoItemView>(R.id.bvEntryTime),
            findViewById<TextView>(R.id.delete)
        )

        // DescriptionCounter keeps tvCount in step with each text change of the description field.
        val obj = TextWatcherObj()
        obj._onTextChanged(DescriptionCounter(this))
        findViewById<EditText>(R.id.etDescriptions).addTextChangedListener(obj)
    }

    override fun regObserver() {

    }

    /**
     * Each view registered in initViews maps to one branch here; any other id is ignored.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSave -> {
                saveWork()
            }

            // Leave and entry dates use the same dialog type and differ only in the init object
            // passed to it.
            R.id.bvLeaveTime -> {
                DateSelectDialog(
                    this,
                    LeaveDateDialogInit(this)
                ).show()
            }

            R.id.bvEntryTime -> {
                DateSelectDialog(
                    this,
                    EntryDateDialogInit(this)
                ).show()
            }

            // Passes the current industry id and name; the choice comes back to onActivityResult
            // under SELECT_TRADE.
            R.id.bvTrade -> {
                val intent = Intent(this, SelectTradeSingleActivity::class.java)
                intent.putExtra(Constants.Key.SELECT_TRADE_ID, selectIndustryCateId)
                intent.putExtra(Constants.Key.SELECT_TRADE_NAME, selectIndustryCateName)
                startActivityForResult(intent, SELECT_TRADE)
            }

            // Unlike the trade picker, no current selection is passed; the chosen job comes back
            // under SELECT_JOB.
            R.id.bvPost -> {
                startActivityForResult(
                    Intent(this, PostSelectActivity::class.java),
                    SELECT_JOB
                )
            }

            // Only entries with a work id can be deleted. On success the screen finishes, and on
            // failure the message is toasted; both paths dismiss the loading dialog.
            R.id.delete -> {
                if (mWorkId != null) {
                    loadingDialog.show()
                    mViewModel.deleteWorkExperience(
                        mWorkId ?: 0,
                        SaveSuccessHandler(this),
                        SaveFailHandler(this)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current selection untouched. A result without data resets
        // the id to 0 and the name to empty, and saveWork then rejects the form at that field.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_JOB) {
                mJobCateId = data?.getIntExtra(Constants.Key.SELECT_JOB_JOBCATEID, 0) ?: 0
                mJobName = data?.getStringExtra(Constants.Key.SELECT_JOB_NAME) ?: ""
                findViewById<BasicInfoItemView>(R.id.bvPost).content = mJobName
            } else if (requestCode == SELECT_TRADE) {
                selectIndustryCateId =
                    data?.getIntExtra(Constants.Key.SELECT_TRADE_ID, 0) ?: 0
                selectIndustryCateName =
                    data?.getStringExtra(Constants.Key.SELECT_TRADE_NAME) ?: ""
                findViewById<BasicInfoItemView>(R.id.bvTrade).content = selectIndustryCateName
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.work_experience_layout
    }

    /**
     * Fields are checked top to bottom, and the first empty one is toasted and stops the save. For
     * example, with both company and industry missing, only the company message appears. The
     * description is optional.
     */
    private fun saveWork() {
        val company = findViewById<BasicInfoEditItemView>(R.id.bvCompany).content
        val entryTime = findViewById<BasicInfoItemView>(R.id.bvEntryTime).content
        val leaveTime = findViewById<BasicInfoItemView>(R.id.bvLeaveTime).content
        val post = findViewById<BasicInfoItemView>(R.id.bvPost).content
        val department = findViewById<BasicInfoEditItemView>(R.id.bvDepartment).content

        if (company.isNullOrEmpty()) {
            toast("请填写公司名称")
            return
        }

        // Industry is checked through the stored name, not through the bvTrade row text.
        if (selectIndustryCateName.isEmpty()) {
            toast("请选择所在行业")
            return
        }

        if (entryTime.isNullOrEmpty()) {
            toast("请选择入职时间")
            return
        }
        if (leaveTime.isNullOrEmpty()) {
            toast("请选择离职时间")
            return
        }

        if (post.isNullOrEmpty()) {
            toast("请选择职位")
            return
        }
        if (department.isNullOrEmpty()) {
            toast("请填写部门")
            return
        }

        val workDetail = WorkDetail()
        workDetail.resumeId = mResumeId
        workDetail.workId = mWorkId
        workDetail.corpName = company
        workDetail.industryCateId = selectIndustryCateId
        workDetail.industryCateName = selectIndustryCateName
        workDetail.startDate = entryTime
        // The ongoing-job label is mapped back to an empty endDate, matching how initData displays
        // an empty one.
        if (leaveTime == "至今") {
            workDetail.endDate = ""
        } else {
            workDetail.endDate = leaveTime
        }
        workDetail.jobCateId = mJobCateId
        workDetail.jobCateName = mJobName
        workDetail.department = department
        workDetail.descriptions = findViewById<EditText>(R.id.etDescriptions).text.toString()
        // Shown before either request; the add and edit paths pass different callback objects.
        loadingDialog.show()
        if (isAdd) {
            mViewModel.addWorkExperience(workDetail, SaveSuccessAction(this), ShowErrorAction(this))
        } else {
            mViewModel.editWorkExperience(workDetail, ExitAfterSaveAction(this), ShowFailureAction(this))
        }
    }
}
