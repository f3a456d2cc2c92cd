/*
 * Shows one interview's details for the resume id passed in the intent, fetched through the view
 * model while a loading dialog is visible. The success callback fills the views and caches the
 * phone, address and coordinates. The click handler later uses those cached values to open the
 * dialer or a map dialog.
 */
package ui.interview_detail

import android.content.Intent
import android.net.Uri
import android.view.View
import com.briteria.main.R
import contants.Constants
import dialog.JumpMapDialog
import kotlinx.android.synthetic.main.interview_detail_layout.*
import unnamed.MainBaseActivity
import util.GlideUtils
import util.NoneDoubleClick
import util.StringUtils
import util.toast
import widget.LoadingDialog

class InterviewDetailActivity : MainBaseActivity<InterviewDetailViewModel>() , NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Stays 0 when the intent lacks the extra, and 0 is then still sent in the request.
     */
    private var jobResumeId = 0
    var mPhone = ""
    var mAddress = ""
    var dlat = 0.0
    var dlon :Double = 0.0
    /**
     * Lazily created on first use in initData, once the activity context exists.
     */
    private val loadingDialog : LoadingDialog by lazy { LoadingDialog(context) }

    override fun getLayoutID(): Int {
        return R.layout.interview_detail_layout
    }

    override fun initData() {
        val intent = intent
        if (intent != null){
            jobResumeId = intent.getIntExtra(Constants.Key.RESUME_ID , 0)
        }
        loadingDialog.show()
        mViewModel.getInterviewDetail(jobResumeId , {
            loadingDialog.dismiss()
            // A null payload leaves every view and cached field at its default.
            if (it != null){
                mPhone = it.contactPhone ?: ""
                mAddress = it.address ?: ""
                // A missing latitude or longitude falls back to 0.0, which the map dialog then
                // receives.
                dlat = it.latitude ?: 0.0
                dlon = it.longitude ?: 0.0
                tvCompanyName.text = it.corpName ?: ""
                // Finance and scale names are joined with a "·" separator.
                tvDesc.text = StringUtils.dealStrSplit("·",it.financeName , it.scaleName)
                tvName.text = it.contactName ?: ""
                tvPhone.text = mPhone
                tvTime.text = it.faceTimeFormat ?: ""
                tvAddress.text = mAddress
                tvPost.text = it.jobTitle ?: ""
                val corpLogo = it.corpLogo
               GlideUtils.loadImage(this,  corpLogo , ivImage)

            }
        },{
            loadingDialog.dismiss()
            toast(it)
        })
    }

    override fun regObserver() {

    }

    override fun initViews() {
        setOnClickListener(this , tvPhone , tvAddress)
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.tvPhone -> {
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call.
                if (mPhone.isNotEmpty()){
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:$mPhone")
                    startActivity(intent)
                }else {
                    toast("暂无联系人电话")
                }
            }

            R.id.tvAddress -> {
                // Passes the cached coordinates and address, which stay at their defaults until
                // the detail loads.
                JumpMapDialog(this){
                    it.dlat = dlat
                    it.dlon = dlon
                    it.dname = mAddress
                }.show()
            }
        }
    }
}
