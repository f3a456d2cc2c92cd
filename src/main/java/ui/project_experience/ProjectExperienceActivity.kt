/*
 * Screen for adding or editing one project-experience entry of a resume. initData reads the intent
 * to choose add or edit mode and fills the fields from the stored ProjectDetail when editing. Taps
 * pass through onNoDoubleClick to the date dialogs, save or delete. Saving checks four fields,
 * builds a ProjectDetail and calls the view model's add or edit method. The loading dialog stays
 * up until a callback dismisses it, and success closes the screen.
 */
package ui.project_experience

import android.view.View
import com.briteria.main.R
import contants.Constants
import dialog.DateSelectDialog
import kotlinx.android.synthetic.main.project_experience_layout.*
import model.ModelStaticData
import model.ProjectDetail
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.obj.TextWatcherObj
import util.toast
import widget.LoadingDialog

/**
 * des:添加项目经验
 */
class ProjectExperienceActivity : MainBaseActivity<ProjectExperienceViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID(): Int = R.layout.project_experience_layout
    override fun regObserver() {}

    /**
     * Falls back to 0 when the intent or stored detail gives no resume id.
     */
    private var mResumeId: Int = 0
    /**
     * Stays null in add mode, which sends a null projectId on save and makes delete do nothing.
     */
    private var mProjectId: Int? = null
    /**
     * Decides whether the delete button shows and whether save calls add or edit.
     */
    private var isAdd = false
    private var mProjectDetail :ProjectDetail? = null

    /**
     * Created on first use and reused for every request.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun initData() {
        // With no intent, every field keeps its default and isAdd stays false.
        intent?.let {
            isAdd = it.getBooleanExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
            if (isAdd) {
                mResumeId = it.getIntExtra(Constants.Key.RESUME_ID, 0)
                delete.visibility = View.GONE
            } else {
                delete.visibility = View.VISIBLE
                // In edit mode the detail comes from ModelStaticData, not from the intent.
                mProjectDetail = ModelStaticData.getProjectDetail()
                mResumeId = mProjectDetail?.resumeId ?: 0
                mProjectId = mProjectDetail?.projectId
                bvProject.setContent(mProjectDetail?.projectName ?: "")
                bvStartTime.setContent(mProjectDetail?.startDate ?: "")
                val endDate = mProjectDetail?.endDate ?: ""
                // An empty end date is shown as 至今, which saveProjectDetail turns back into an
                // empty string.
                if (endDate.isEmpty()) {
                    bvEndTime.setContent("至今")
                } else {
                    bvEndTime.setContent(endDate)
                }
                bvRole.setContent(mProjectDetail?.role ?: "")
                val descriptions = mProjectDetail?.descriptions
                // The hint is set only when no descriptions exist, otherwise the stored text is
                // filled in.
                if (descriptions.isNullOrEmpty()) {
                    etDescriptions.hint = "详细描述项目经历，能够增加项目经验…"
                } else {
                    etDescriptions.setText(descriptions)
                }
            }
        }
    }

    override fun initViews() {
        // These four views route their taps through onNoDoubleClick.
        setOnClickListener(this, tvSave, bvStartTime, bvEndTime, delete)
        // Keeps the tvCount counter in step with the description field.
        val descWatcher = TextWatcherObj().apply {
            _onTextChanged(CountTextWatcher(this@ProjectExperienceActivity))
        }
        etDescriptions.addTextChangedListener(descWatcher)

    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.bvStartTime -> {
                val dialog = DateSelectDialog(this, StartTimePicker(this))
                dialog.show()
            }
            R.id.bvEndTime -> {
                val dialog = DateSelectDialog(this, EndTimePicker(this))
                dialog.show()
            }

            R.id.tvSave -> saveProjectDetail()

            R.id.delete -> {
                // Runs only when a project id exists. Both outcomes dismiss the dialog, and only
                // success closes the screen.
                mProjectId?.let {
                    loadingDialog.show()
                    mViewModel.deleteProjectExperience(it, {
                        loadingDialog.dismiss()
                        finish()
                    }, { msg ->
                        loadingDialog.dismiss()
                        toast(msg)
                    })
                }
            }
        }
    }

    private fun saveProjectDetail() {
        val projectName = bvProject.getContent()
        val startDate = bvStartTime.getContent()
        val endDate = bvEndTime.getContent()
        val role = bvRole.getContent()
        // Checks run in the order name, start, end, role. The first empty field shows a toast and
        // returns before any request is sent.
        if (projectName.isNullOrEmpty()) {
            toast("请填写项目名称")
            return
        }
        if (startDate.isNullOrEmpty()) {
            toast("请选择开始时间")
            return
        }
        if (endDate.isNullOrEmpty()) {
            toast("请选择结束时间")
            return
        }
        if (role.isNullOrEmpty()) {
            toast("请填写担任角色")
            return
        }
        val projectDetail = ProjectDetail()
        projectDetail.resumeId = mResumeId
        projectDetail.projectId = mProjectId
        projectDetail.projectName = projectName
        projectDetail.role = role
        projectDetail.startDate = startDate
        // Mirrors initData: the 至今 label is saved as an empty end date.
        if (endDate == "至今") {
            projectDetail.endDate = ""
        } else {
            projectDetail.endDate = endDate
        }
        // The description is not validated and may be empty.
        projectDetail.descriptions = etDescriptions.text.toString()
        loadingDialog.show()
        // The add path shows a toast before finishing, while the edit path finishes without one.
        if (isAdd) {
            mViewModel.addProjectExperience(projectDetail, {
                loadingDialog.dismiss()
                toast("更新成功")
                finish()
            }, { msg ->
                loadingDialog.dismiss()
                toast(msg)
            })
        } else {
            mViewModel.editProjectExperience(projectDetail, {
                loadingDialog.dismiss()
                finish()
            }, { msg ->
                loadingDialog.dismiss()
                toast(msg)
            })
        }

    }
}
