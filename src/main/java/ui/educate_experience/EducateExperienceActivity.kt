/*
 * Lets the user create or edit one education entry of a resume and sends it to the server through
 * EducateExperienceViewModel. initData fetches the degree list to build the degree picker, then
 * reads the intent flag: in add mode only the resume id comes from the intent, while in edit mode
 * the form is filled from the EducateDetail held by ModelStaticData. Clicks go through
 * onNoDoubleClick, which opens the degree or date pickers, deletes the entry, or calls
 * saveEducate. saveEducate checks the required fields, builds a new EducateDetail from the form
 * and the stored ids, and finishes with RESULT_OK once the add or edit request succeeds.
 */
package ui.educate_experience

import android.view.View

import com.briteria.main.R

import contants.Constants

import dialog.DateSelectDialog
import dialog.EducationSelectDialog

import kotlinx.android.synthetic.main.educate_experience_layout.*

import model.EducateDetail
import model.ModelStaticData

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.obj.TextWatcherObj

import widget.LoadingDialog
import widget.content

/**
 * 教育经历
 */
class EducateExperienceActivity : MainBaseActivity<EducateExperienceViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Set from the intent in initData; it hides the delete button and makes saveEducate call the
     * add request instead of the edit request.
     */
    private var isAdd: Boolean = false
    private var mResumeId: Int = 0
    /**
     * Id of the entry being edited; it stays null in add mode, so a delete click then does nothing
     * and new entries are sent with a null id.
     */
    private var mReduId: Int? = null
    /**
     * Degree code from the picker or the stored entry; this code, not the degree text on screen,
     * is what saveEducate sends, so it stays 0 if no degree is known.
     */
    private var mDegree: Int = 0
    private var mEducateDetail: EducateDetail? = null

    /**
     * Built on first use and shared by the delete and save requests, each of which dismisses it on
     * both success and failure.
     */
    internal val loadingDialog by lazy { LoadingDialog(context) }

    /**
     * [educationSelectDialog] 学历选着的 弹窗
     */
    private var educationSelectDialog: EducationSelectDialog? = null

    override fun getLayoutID() = R.layout.educate_experience_layout

    override fun initViews() {
        val onRegViews = arrayOf<View>(tvSave, bvLeaveTime, bvEntryTime, delete, bvEducation)
        this.setOnClickListener(this, *onRegViews)

        val textWatcher = TextWatcherObj()
        // Shows the description length out of 1000, e.g. 12 characters gives 12/1000; null or
        // empty text gives 0/1000.
        textWatcher._onTextChanged { s, _, _, _ ->
            if (s != null && s.isNotEmpty()) {
                tvCount.text = "${s.length}/1000"
            } else {
                tvCount.text = "0/1000"

            }
        }
        etDescriptions.addTextChangedListener(textWatcher)
    }

    override fun regObserver() {}

    /**
     * The degree picker stays null until the list request succeeds, so a tap on bvEducation before
     * then shows nothing; the form fields below are filled at once without waiting for it.
     */
    override fun initData() {
        /*获取学历信息 */
        mViewModel.getEducationList { eduList, eduInfoList ->
            educationSelectDialog = EducationSelectDialog(this) {
                it.eduStrList = eduList
                it.eduInfoList = eduInfoList
                it.selectedFun = { educationInfo ->
                    mDegree = educationInfo.code ?: 0
                    bvEducation.content = educationInfo.name ?: ""
                }
            }
        }

        intent?.let {
            isAdd = it.getBooleanExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
            if (isAdd) {
                mResumeId = it.getIntExtra(Constants.Key.RESUME_ID, 0)
                delete.visibility = View.GONE
            } else {
                delete.visibility = View.VISIBLE
                // Edit mode reads the entry from shared static data rather than the intent, so the
                // caller must have stored it there first; if it is null every field falls back to
                // empty text or 0.
                mEducateDetail = ModelStaticData.getEducateDetail()
                with(mEducateDetail) {
                    mResumeId = this?.resumeId ?: 0
                    mReduId = this?.reduId
                    bvSchool.content = this?.school ?: ""
                    mDegree = this?.degree ?: 0
                    bvEducation.content = this?.degreeName ?: ""
                    bvEntryTime.content = this?.startDate ?: ""
                    val leaveTime = this?.endDate ?: ""
                    // An empty end date means the entry is ongoing and is shown as 至今; saveEducate
                    // turns that label back into an empty string.
                    if (leaveTime.isEmpty()) {
                        bvLeaveTime.content = "至今"
                    } else {
                        bvLeaveTime.content = leaveTime
                    }
                    bvMajor.content = this?.specialty ?: ""
                    val des = this?.descriptions
                    // With no stored description only the hint is set, so the field stays empty
                    // and the counter keeps reading 0/1000.
                    if (des.isNullOrEmpty()) {
                        etDescriptions.hint = "详细描述在校经历，能够增加履历闪光点…"
                    } else {
                        etDescriptions.setText(des)
                    }
                }
            }
        }
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.bvEducation -> educationSelectDialog?.show()
            R.id.delete -> { //删除
                if (mReduId != null) {
                    loadingDialog.show()
                    // The ?: 0 only satisfies the Int parameter; the check above already rules out
                    // null.
                    mViewModel.deleteEduExperience(mReduId ?: 0, {
                        loadingDialog.dismiss()
                        toast("操作成功")
                        finish()
                    }, {
                        toast(it)
                        loadingDialog.dismiss()
                    })
                }
            }
            R.id.tvSave -> {
                saveEducate()
            }
            R.id.bvLeaveTime -> {
                DateSelectDialog(this) {
                    it.title = "毕业时间"
                    // Only the graduation picker sets addNow; the entry-date picker leaves it at
                    // its default.
                    it.addNow = true
                    it.dateSelectedFun = { date ->
                        bvLeaveTime.content = date
                    }
                }.show()
            }
            R.id.bvEntryTime -> {
                DateSelectDialog(this) {
                    it.title = "入学时间"
                    it.dateSelectedFun = { date ->
                        bvEntryTime.content = date
                    }
                }.show()
            }
        }
    }

    /**
     * 保存教育经历信息
     */
    private fun saveEducate() {
        // Only school, degree text and both dates are required; major and description may be
        // empty.
        val school = bvSchool.getContent()
        val degree = bvEducation.getContent()
        val startTime = bvEntryTime.getContent()
        val endTime = bvLeaveTime.getContent()
        if (school.isNullOrEmpty()) {
            toast("请填写学校名称")
            return
        }
        if (degree.isNullOrEmpty()) {
            toast("请选择学历")
            return
        }
        if (startTime.isNullOrEmpty()) {
            toast("请选择入学时间")
            return
        }
        if (endTime.isNullOrEmpty()) {
            toast("请选择毕业时间")
            return
        }
        // A fresh EducateDetail is built on each save, so it carries only the two ids and the
        // values read from the form.
        val eduDetail = EducateDetail()
        with(eduDetail) {
            resumeId = mResumeId
            reduId = mReduId
            this.school = school
            this.degree = mDegree
            this.startDate = startTime
            if (endTime == "至今") {
                this.endDate = ""
            } else {
                this.endDate = endTime
            }
            this.specialty = bvMajor.getContent()
            descriptions = etDescriptions.text.toString()

        }

        loadingDialog.show()
        if (isAdd) {
            // 调用接口创建教育经历
            mViewModel.addEduExperience(eduDetail,
                    {
                        // Only the add path hides the soft keyboard before closing.
                        closeInputMethodWindow()
                        loadingDialog.dismiss()
                        toast("操作成功")
                        // Returns RESULT_OK with the launching intent as result data, the same as
                        // the edit path below.
                        setResult(RESULT_OK, this.intent)
                        finish()
                    },
                    { error ->
                        toast(error)
                        loadingDialog.dismiss()
                    })
        } else {
            mViewModel.editEduExperience(eduDetail,
                    {
                        loadingDialog.dismiss()
                        toast("修改成功")
                        setResult(RESULT_OK, intent)
                        finish()
                    },
                    { error ->
                        toast(error)
                        loadingDialog.dismiss()
                    })
        }


    }



    private fun closeInputMethodWindow() = util.KeyboardUtils.hideSoftInput(this)
}
