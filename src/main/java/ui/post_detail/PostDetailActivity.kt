/*
 * Shows one job's details, fetched by the id in the launching intent, and lets the user share it,
 * toggle its saved state, open the company page, open a map dialog for the address and send a
 * résumé. initData starts the job fetch behind a loading dialog. getInfoSuc then fills the views
 * and stores the share text, coordinates, company id and saved state that the click handlers read
 * later. Saving and sending need a login and otherwise open the login screen. The résumé list is
 * requested once per screen, either at start or on the first resume after a login.
 */
package ui.post_detail

import android.content.Intent
import android.view.View
import com.briteria.main.R
import contants.Constants
import dialog.JumpMapDialog
import dialog.ResumeSelectDialog
import dialog.WxShareDialog
import kotlinx.android.synthetic.main.post_detail_layout.*
import model.JobDetail
import model.WxShareData
import ui.company_detail.CompanyDetailActivity
import ui.login.LoginActivity
import unnamed.MainBaseActivity
import user.HyUserUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.StringUtils
import util.toast
import widget.LoadingDialog

class PostDetailActivity : MainBaseActivity<PostDetailViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Left empty because every result reaches this screen through callbacks handed to the view
     * model, not through observed data.
     */
    override fun regObserver() {
    }

    /**
     * Stays zero until read from the intent. A missing extra also leaves it at zero, and that zero
     * is still sent to the fetch.
     */
    var jobId = 0
    /**
     * Latitude and longitude of the job address stay at 0.0 until the detail arrives, or when the
     * detail lacks them.
     */
    var dlat = 0.0
    var dlon = 0.0
    /**
     * Company id passed to the company screen. It is still 0 if the company row is tapped before
     * the detail loads.
     */
    private var mCorpId = 0
    var dname = ""
    private var shareUrl = ""

    /**
     * Built on first use. One instance serves both the detail fetch and the save toggles, and each
     * of these dismisses it on success and on failure.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun initData() {
        intent?.let {
            jobId = it.getIntExtra(Constants.Key.JOB_ID, 0)
            // A failed fetch shows the message and closes the screen, since there is nothing to
            // display.
            loadingDialog.show()
            mViewModel.getJobInfo(jobId, this::getInfoSuc, fail = {
                loadingDialog.dismiss()
                toast(it)
                finish()
            })
        }
        // Résumés are fetched only when logged in. Otherwise onResume fetches them once a login
        // has been made.
        if (HyUserUtil.get().isLogin()) {
            mResumeListRequested = true
            mViewModel.getResumeList(ResumeListLoadHandler(this))
        }
    }

    /**
     * Makes sure the résumé list is requested at most once, either from initData or later from
     * onResume.
     */
    private var mResumeListRequested = false

    override fun onResume() {
        super.onResume()
        // A login made on another screen is only seen here on return.
        if (!mResumeListRequested && HyUserUtil.get().isLogin()) {
            mResumeListRequested = true
            mViewModel.getResumeList(ResumeListLoadHandler(this))
        }
    }

    override fun initViews() {
        setOnClickListener(this, rlCompany, tvDeliver, tvAddress, ivBack, ivShare, ivCollect)
    }

    /**
     * Mirrors the server's saved state. getInfoSuc sets it from isCollect, and it flips only after
     * a save or unsave call succeeds.
     */
    private var isCollected = false

    override fun getLayoutID(): Int {
        return R.layout.post_detail_layout
    }

    /**
     * Save and send open the login screen when logged out. On return, onResume fetches the résumé
     * list once the user is logged in.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivShare -> {
                share()
            }
            R.id.ivCollect -> {
                if (HyUserUtil.get().isLogin()) {
                    collect()
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.rlCompany -> {
                val intent = Intent(this, CompanyDetailActivity::class.java)
                intent.putExtra(Constants.Key.CROP_ID, mCorpId)
                startActivity(intent)
            }
            R.id.tvDeliver -> {
                if (HyUserUtil.get().isLogin()) {
                    if (mIsHasResume) {
                        // If resumeSelectDialog is still null, the safe call shows nothing.
                        resumeSelectDialog?.show()
                    } else {
                        toast("您暂无可用简历")
                    }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.tvAddress -> {
                JumpMapDialog(this, JumpMapDialogSetup(this)).show()
            }
        }
    }

    private fun collect() {
        loadingDialog.show()
        // The current state picks the call: saved leads to unsave, unsaved leads to save. On
        // failure the flag and icon stay as they were.
        if (isCollected) {
            mViewModel.cancelJobCollect(jobId, sucFun = {
                loadingDialog.dismiss()
                isCollected = false
                ivCollect.setImageResource(R.drawable.gray_icon_collect)
            }, failFun = {
                loadingDialog.dismiss()
                toast(it)
            })
        } else {
            mViewModel.jobCollect(jobId, sucFun = {
                loadingDialog.dismiss()
                isCollected = true
                ivCollect.setImageResource(R.drawable.yellow_icon_collect)
            }, failFun = {
                loadingDialog.dismiss()
                toast(it)
            })
        }
    }

    private var shareCover = ""
    private var shareTitle = ""
    private var shareDes = ""
    /**
     * Uses the share fields set in getInfoSuc, so before the detail arrives the title, URL, cover
     * and description are all empty strings.
     */
    private fun share() {
        val wxShareData = WxShareData(shareTitle, shareUrl, shareCover, shareDes)

        wxShareData.apply {
            // The cover bitmap is stored through a callback, while the dialog below is shown right
            // after the request without waiting for it.
            GlideUtils.getBitmap(context, wxShareData.shareCover) {
                wxShareData.shareBitmap = it
            }
            WxShareDialog(this@PostDetailActivity, WxShareDialogSetup(wxShareData)).show()
        }
    }

    /**
     * A null detail only dismisses the loading dialog and leaves the views as laid out.
     */
    private fun getInfoSuc(jobDetail: JobDetail?) {
        loadingDialog.dismiss()
        jobDetail?.apply {
            dname = address ?: ""
            dlat = latitude ?: 0.0
            dlon = longitude ?: 0.0
            mCorpId = corpId ?: 0
            // Only the value 1 counts as saved. A value of 0, null or any other number shows the
            // gray icon.
            isCollected = isCollect == 1
            if (isCollected) {
                ivCollect.setImageResource(R.drawable.yellow_icon_collect)
            } else {
                ivCollect.setImageResource(R.drawable.gray_icon_collect)
            }

            shareTitle = jobTitle ?: ""
            shareCover = corpLogo ?: ""
            shareUrl = h5Url ?: ""
            shareDes = corpName ?: ""

            tvPost.text = jobTitle ?: ""
            tvSalary.text = salary ?: ""
            // The local copy lets the null-or-empty check smart-cast. Education, experience and
            // city are hidden when blank rather than shown empty.
            val jobEduName = jobEduName
            if (jobEduName.isNullOrEmpty()) {
                tvEducate.visibility = View.GONE
            } else {
                tvEducate.visibility = View.VISIBLE
                tvEducate.text = jobEduName ?: ""
            }
            val workExperName = workExperName
            if (workExperName.isNullOrEmpty()) {
                tvWorkExp.visibility = View.GONE
            } else {
                tvWorkExp.visibility = View.VISIBLE
                tvWorkExp.text = workExperName ?: ""
            }

            val cityName = cityName
            if (cityName.isNullOrEmpty()) {
                tvCity.visibility = View.GONE
            } else {
                tvCity.visibility = View.VISIBLE
                tvCity.text = cityName ?: ""
            }
            tvSuperiority.text = jobSuperiority ?: ""
            tvDesc.text = jobDesc ?: ""
            tvAddress.text = address ?: ""
            tvCompanyName.text = corpName ?: ""
            // The finance and scale names go to StringUtils.dealStrSplit with a middle dot as the
            // separator.
            tvCompanyInfo.text =
                    StringUtils.dealStrSplit("·", financeName, scaleName)
            tvCompanyAddress.text = corpAddress ?: ""
            GlideUtils.loadImage(this@PostDetailActivity, corpLogo, ivCompany)
            // A job already sent (isDeliver == 1) gets a disabled button with gray styling. Any
            // other value leaves it enabled in orange.
            if (isDeliver == 1) {
                tvDeliver.isEnabled = false
                tvDeliver.text = "已投递"
                tvDeliver.setBackgroundResource(R.drawable.light_gray_radius_20_bg)
            } else {
                tvDeliver.text = "投递简历"
                tvDeliver.isEnabled = true
                tvDeliver.setBackgroundResource(R.drawable.orange_radius_20_bg)
            }
        }
    }

    /**
     * Read by the send button, which opens the dialog only when this is true.
     */
    var mIsHasResume = false
    var resumeSelectDialog: ResumeSelectDialog? = null

}
