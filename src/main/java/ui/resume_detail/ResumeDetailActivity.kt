/*
 * Shows one resume and routes the user to edit it or act on it. initData reads the resume id from
 * the launching intent, and each onResume with a known id asks the view model for the resume. The
 * success callback feeds getResumeDetailSuc, which stores the result, shares it through
 * ModelStaticData, and rebuilds the header fields and the work, education, project and certificate
 * lists from scratch. Taps go through onNoDoubleClick, which either opens an editing screen or
 * shows the loading dialog and calls the view model with a success and a failure callback object.
 * resumeId, resumeStatus and mResumeDetail hold the state those calls depend on.
 */
package ui.resume_detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.resume_detail_layout.*
import model.CertificateDetail
import model.EducateDetail
import model.ModelStaticData
import model.ProjectDetail
import model.ResumeDetail
import model.WorkDetail
import ui.basic_info.BasicInfoActivity
import ui.certificate.CertificateActivity
import ui.educate_experience.EducateExperienceActivity
import ui.job_expect.JobExpectActivity
import ui.personal_profile.PersonalProfileActivity
import ui.project_experience.ProjectExperienceActivity
import ui.work_experience.WorkExperienceActivity
import unnamed.MainBaseActivity
import user.HyUserUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.StringUtils
import widget.LoadingDialog

class ResumeDetailActivity : MainBaseActivity<ResumeDetailViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Created lazily on the first showLoading or dismissLoading call; both check isShowLoading so
     * the dialog is never shown or dismissed twice.
     */
    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.resume_detail_layout
    }

    override fun initViews() {
        // Every listed view shares this activity as its NoneDoubleClick listener, so each id here
        // needs a branch in onNoDoubleClick or the tap falls into the empty else.
        setOnClickListener(
            this,
            flNickName, tvJobIntention, tvSalary, tvCity,
            tvPersonalIntro, tvMyIntro, tvWorkExperience, tvEducateExperience,
            tvProjectExperience, tvCertificate, tvSubmit,tvDelete, switchDefault, switchOpen,
            tvIntro, tvPhone,ivHeadImage
        )
        // The logged-in user's nickname is only a placeholder; getResumeDetailSuc overwrites it
        // with realname or a fixed text once the resume arrives.
        tvNickName.text = HyUserUtil.get().hyUser.nickname
        // Reloads the resume with the current resumeId, without the -1 check that onResume
        // applies.
        titleBar.setRightBtnClickListener {
            mViewModel.getResumeDetail(resumeId, ResumeDetailSuccessRef(this))
        }
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            // -1 marks "no resume yet", which makes onResume skip the fetch and keep the delete
            // button hidden.
            resumeId = intent.getIntExtra(Constants.Key.RESUME_ID, -1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not once, means edits made in the child screens show up when
        // the user comes back.
        if (resumeId != -1) {
            tvDelete.visibility=View.VISIBLE
            mViewModel.getResumeDetail(resumeId, ResumeDetailSuccessRef(this))
        }
    }


    /**
     * The last loaded resume; null until the first fetch succeeds, which the switchDefault branch
     * treats as not default.
     */
    private var mResumeDetail: ResumeDetail? = null
    var resumeId = 0
    /**
     * Mirrors isPublic (1 public, otherwise 0) so the switchOpen tap knows which state to request.
     */
    var resumeStatus = 0

    fun getResumeDetailSuc(resumeDetail: ResumeDetail) {
        mResumeDetail = resumeDetail
        ModelStaticData.setResumeDetail(mResumeDetail)
        // A null id from the server becomes 0, and later actions use this value.
        resumeId = resumeDetail.resumeId?:0
        progressbar.progress = resumeDetail.progress
        tvProgress.text = resumeDetail.progressRate
        var isDefault=resumeDetail.isDefault
        // Once a resume is default its switch is disabled, so it cannot be switched off from this
        // screen; only a non-default resume can be made default.
        if (isDefault ==1) {
            switchDefault.setImageResource(R.drawable.switch_open)
            switchDefault .isEnabled=false
        } else {
            switchDefault.setImageResource(R.drawable.switch_close)
            switchDefault.isEnabled=true
        }
        // isDefault is reused here to hold isPublic; the default switch has already been set at
        // this point.
        isDefault=resumeDetail.isPublic
        if (isDefault == 1) {
            resumeStatus = 1
            switchOpen.setImageResource(R.drawable.switch_open)
        } else {
            resumeStatus = 0
            switchOpen.setImageResource(R.drawable.switch_close)
        }

        // The resubmit button appears only when auditStatus equals 30; any other value hides it.
        if (resumeDetail.auditStatus == 30) {
            tvSubmit.visibility = View.VISIBLE
        } else {
            tvSubmit.visibility = View.GONE
        }

        if (resumeDetail.realname.isNullOrEmpty()) {
            tvNickName.text = "姓名未填写"
        } else {
            tvNickName.text = resumeDetail.realname
        }
        // Experience years, age, top education name and work city are joined with a slash by
        // StringUtils.dealStrSplit; a null education name is passed as an empty string.
        tvIntro.text = StringUtils.dealStrSplit(
            "/",
            resumeDetail.expYear.toString() + "年经验",
            resumeDetail.age.toString() + "岁", resumeDetail.maxEduName ?: "", resumeDetail.workCityName
        )
        tvPhone.text = resumeDetail.phone ?: ""

        if (!resumeDetail.avatar.isNullOrEmpty()) {
            GlideUtils.loadImage(this, resumeDetail.avatar, ivHeadImage)
        }
        //性别：1.男，2.女
        val sex = resumeDetail.gender
        if (sex == 1) {
            ivSex.setImageResource(R.drawable.icon_boy)
            ivSex.visibility = View.VISIBLE
        } else if (sex == 2) {
            ivSex.setImageResource(R.drawable.icon_girl)
            ivSex.visibility = View.VISIBLE
        } else {
            ivSex.visibility = View.INVISIBLE
        }

        // The salary line is hidden only when both the job category and the salary are null or
        // empty.
        if (resumeDetail.salary.isNullOrEmpty() && resumeDetail.jobCateName.isNullOrEmpty()){
            tvSalary.visibility=View.GONE
        }else{
            tvSalary.visibility=View.VISIBLE
            tvSalary.text = StringUtils.dealStrSplit( "/",resumeDetail.jobCateName, resumeDetail.salary)
        }

        // An empty or null industry list is shown as "不限", so industryCateNames is never empty in
        // the check below and tvCity is always visible.
        var industryCateNames=resumeDetail.industryCateNames ?: ""
        if (industryCateNames.isEmpty()){
            industryCateNames="不限"
        }
        if (resumeDetail.workCityName.isNullOrEmpty()&& industryCateNames.isEmpty()){
            tvCity.visibility=View.GONE
        }else{
            tvCity.visibility=View.VISIBLE
        tvCity.text = StringUtils.dealStrSplit("/",resumeDetail.workCityName ?: "",industryCateNames)
        }


        // The self-introduction is hidden when descriptions is null or empty.
        if (resumeDetail.descriptions.isNullOrEmpty()) {
            tvMyIntro.visibility = View.GONE
        } else {
            tvMyIntro.text = resumeDetail.descriptions
            tvMyIntro.visibility = View.VISIBLE
        }
        // Each list container is cleared before it is refilled; because this runs on every
        // onResume, skipping the clear would append duplicate items. A null list leaves its
        // section empty.
        llWorkExperience.removeAllViews()
        if (resumeDetail.workList != null) for (workDetail in resumeDetail.workList!!) {
            createWorkExperienceItemView(workDetail)
        }
        llEducateExperience.removeAllViews()
        if (resumeDetail.eduList != null) for (eduDatail in resumeDetail.eduList!!) {
            createEduExperienceItemView(eduDatail)
        }
        llProjectExperience.removeAllViews()
        if (resumeDetail.projectList != null) for (projectDetail in resumeDetail.projectList!!) {
            createProjectExperienceItemView(projectDetail)
        }

        llCertificate.removeAllViews()
        if (resumeDetail.certificateList != null) for (certificateDetail in resumeDetail.certificateList!!) {
            createCertificateItemView(certificateDetail)
        }
    }

    /**
     * Each item builder inflates with a null parent, so the layout params must be set by hand to
     * full width and wrapped height before the view is added.
     */
    private fun createCertificateItemView(info: CertificateDetail) {
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(this).inflate(R.layout.resume_detail_certificate, null)
        view.layoutParams = layoutParams
        val llCertificateItem = view.findViewById<LinearLayout>(R.id.llCertificateItem)
        val tvCertificateName = view.findViewById<TextView>(R.id.tvCertificateName)
        val tvCertificateIntro = view.findViewById<TextView>(R.id.tvCertificateIntro)
        tvCertificateName.text = info.name ?: ""
        tvCertificateIntro.text = info.startDate ?: ""
        // The click listener receives this activity and the item itself.
        llCertificateItem.setOnClickListener(CertificateDetailClickListener(this, info))

        llCertificate.addView(view)
    }

    private fun createProjectExperienceItemView(info: ProjectDetail) {
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(this).inflate(R.layout.resume_detail_project_experience, null)
        view.layoutParams = layoutParams
        val llProjectItem = view.findViewById<LinearLayout>(R.id.llProjectItem)
        val tvProjectName = view.findViewById<TextView>(R.id.tvProjectName)
        val tvProjectTime = view.findViewById<TextView>(R.id.tvProjectTime)
        val tvProjectDesc = view.findViewById<TextView>(R.id.tvProjectDesc)
        tvProjectName.text = info.projectName ?: ""
        // A null or empty end date is shown as "至今", so an ongoing project reads as the start
        // date, a dash, then that text.
        val endTime = if (info.endDate.isNullOrEmpty()) "至今" else info.endDate ?: ""
        val time = StringUtils.dealStrSplit("-", info.startDate, endTime)
        // The role and the period are joined with a slash.
        tvProjectTime.text = StringUtils.dealStrSplit("/",info.role, time)

        tvProjectDesc.text = info.descriptions ?: ""
        llProjectItem.setOnClickListener(ProjectDetailClickListener(this, info))
        llProjectExperience.addView(view)
    }

    //教育ui
    private fun createEduExperienceItemView(info: EducateDetail) {
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(this).inflate(R.layout.resume_detail_edu_experience, null)
        view.layoutParams = layoutParams
        val llEduItem = view.findViewById<LinearLayout>(R.id.llEduItem)
        val tvSchoolName = view.findViewById<TextView>(R.id.tvSchoolName)
        val tvSchoolIntro = view.findViewById<TextView>(R.id.tvSchoolIntro)
        tvSchoolName.text = info.school ?: ""
        // Same end-date rule as the project items.
        val endTime = if (info.endDate.isNullOrEmpty()) "至今" else info.endDate ?: ""
        val time = StringUtils.dealStrSplit("-", info.startDate, endTime)
        // Degree, specialty and period are joined with a slash.
        tvSchoolIntro.text = StringUtils.dealStrSplit("/", info.degreeName, info.specialty, time)
        llEduItem.setOnClickListener(EducateDetailClickListener(this, info))
        llEducateExperience.addView(view)
    }


    //工作ui
    private fun createWorkExperienceItemView(info: WorkDetail) {
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(this).inflate(R.layout.resume_detail_work_experience, null)
        view.layoutParams = layoutParams
        val llWorkItem = view.findViewById<LinearLayout>(R.id.llWorkItem)
        val tvCompanyName = view.findViewById<TextView>(R.id.tvCompanyName)
        val tvWorkTime = view.findViewById<TextView>(R.id.tvWorkTime)
        val tvWorkDesc = view.findViewById<TextView>(R.id.tvWorkDesc)
        // corpName is assigned without the empty-string fallback used for the other fields.
        tvCompanyName.text = info.corpName
        val endTime = if (info.endDate.isNullOrEmpty()) "至今" else info.endDate ?: ""
        val time = StringUtils.dealStrSplit("-", info.startDate, endTime)
        tvWorkTime.text = StringUtils.dealStrSplit("/",info.jobCateName, time)
        tvWorkDesc.text = info.descriptions ?: ""
        llWorkItem.setOnClickListener(WorkDetailClickListener(this, info))
        llWorkExperience.addView(view)
    }

    /**
     * Called by NoneDoubleClick for the views registered in initViews; each server action shows
     * the loading dialog before its request.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            //基本信息
            R.id.flNickName, R.id.tvIntro, R.id.tvPhone, R.id.ivHeadImage -> {
                startActivity(Intent(this, BasicInfoActivity::class.java))
            }
            //设为默认简历
            R.id.switchDefault -> {
                // Only sends the request when the resume is not already default; a null
                // mResumeDetail counts as not default.
                if (mResumeDetail?.isDefault==null || mResumeDetail?.isDefault != 1) {
                    showLoading()
                    mViewModel.defaultResume(resumeId, ShowSwitchDefaultOn(this), ShowErrorToast2(this))
                }
            }
            //公开简历，0:不公开，1：公开
            R.id.switchOpen -> {
                showLoading()
               // Toggles visibility: a public resume (resumeStatus 1) requests 0 with
               // CloseSwitchAction, and anything else requests 1 with OpenSwitchAction.
               // resumeStatus itself changes only when getResumeDetailSuc runs.
               if (resumeStatus == 1){
                    mViewModel.openResume(resumeId, 0,CloseSwitchAction(this),ShowErrorToastAlt(this))
                }else{
                   mViewModel.openResume(resumeId, 1,OpenSwitchAction(this),ShowErrorToastSecond(this))
               }
            }
            //期望职业
            R.id.tvJobIntention, R.id.tvSalary, R.id.tvCity -> {
                startActivity(Intent(this, JobExpectActivity::class.java))
            }
            //个人介绍
            R.id.tvPersonalIntro, R.id.tvMyIntro -> {
                startActivity(Intent(this, PersonalProfileActivity::class.java))
            }
            //工作经验
            R.id.tvWorkExperience -> {
                // Each section editor receives the current resumeId and true under
                // RESUME_INFO_IS_ADD; tapping an existing item goes through that item's own click
                // listener instead.
                val intent = Intent(this, WorkExperienceActivity::class.java)
                intent.putExtra(Constants.Key.RESUME_ID, resumeId)
                intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, true)
                startActivity(intent)
            }
            //教育经历
            R.id.tvEducateExperience -> {
                val intent = Intent(this, EducateExperienceActivity::class.java)
                intent.putExtra(Constants.Key.RESUME_ID, resumeId)
                intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, true)
                startActivity(intent)
            }
            //项目经历
            R.id.tvProjectExperience -> {
                val intent = Intent(this, ProjectExperienceActivity::class.java)
                intent.putExtra(Constants.Key.RESUME_ID, resumeId)
                intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, true)
                startActivity(intent)
            }
            //资质证书
            R.id.tvCertificate -> {
                val intent = Intent(this, CertificateActivity::class.java)
                intent.putExtra(Constants.Key.RESUME_ID, resumeId)
                intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, true)
                startActivity(intent)
            }
            //再次提交审核
            R.id.tvSubmit -> {
                // Resubmission is only reachable while tvSubmit is visible, that is, when
                // auditStatus was 30.
                showLoading()
                mViewModel.resumeReSubmit(resumeId, DismissLoadingAndFinish(this),ShowErrorAndDismissLoading(this))
            }
            //删除
            R.id.tvDelete -> {
                // tvDelete is visible only after onResume saw a resumeId other than -1.
                showLoading()
                mViewModel.deleteResume(resumeId, DismissLoadingAndClose(this),ShowMessageAndDismissLoading(this))
            }
            else -> {
            }
        }
    }


    /**
     * Left empty; results arrive through the callback objects passed to the view model, not
     * through observers.
     */
    override fun regObserver() {

    }

    /**
     * Private, so dialogs are opened only from the tap handler here.
     */
    private fun showLoading() {
        if (!loadingDialog.isShowLoading) {
            loadingDialog.show()
        }
    }

    /**
     * Public, unlike showLoading, and safe to call when no dialog is showing because of the
     * isShowLoading check.
     */
    fun dismissLoading() {
        if (loadingDialog.isShowLoading) {
            loadingDialog.dismiss()
        }
    }


}
