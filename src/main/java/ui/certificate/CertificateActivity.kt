/*
 * Adds or edits one certificate entry, made of a name and the date it was obtained, on a resume.
 * initData picks the mode from the Intent. Add mode takes only a resume id and hides delete. Edit
 * mode loads the detail stored in ModelStaticData and fills in the fields. Save checks both
 * fields, builds a CertificateDetail and calls the view model's add or edit method. Every network
 * call shows the loading dialog and dismisses it on both success and failure, and it finishes the
 * screen only on success.
 */
package ui.certificate

import android.view.View
import com.briteria.main.R
import contants.Constants
import dialog.DateSelectDialog
import kotlinx.android.synthetic.main.certificate_layout.*
import model.CertificateDetail
import model.ModelStaticData
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.toast
import widget.LoadingDialog

class CertificateActivity : MainBaseActivity<CertificateViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Null in add mode. It is also null in edit mode when the stored detail has no id, and then
     * delete does nothing.
     */
    private var mCertificateId: Int? = null
    private var isAdd = false
    private var mResumeId = 0
    private var mCertificate: CertificateDetail? = null
    /**
     * Lazy, so the dialog is created on the first network call only.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }
    override fun initData() {
        intent?.let {
            isAdd = it.getBooleanExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
            if (isAdd) {
                mResumeId = it.getIntExtra(Constants.Key.RESUME_ID, 0)
                delete.visibility = View.GONE
            } else {
                delete.visibility = View.VISIBLE
                // Edit mode needs ModelStaticData to be filled before this screen starts. If it
                // returns null, the fields show empty and mResumeId falls back to 0.
                mCertificate = ModelStaticData.getCertificateDetail()
                mResumeId = mCertificate?.resumeId ?: 0
                mCertificateId = mCertificate?.certificateId
                bvCertificate.setContent(mCertificate?.name ?: "")
                bvTime.setContent(mCertificate?.startDate ?: "")
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.certificate_layout
    }

    override fun regObserver() {
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.delete -> {
                // Without an id there is nothing to delete, so no request is sent and the dialog
                // is not shown.
                if (mCertificateId != null) {
                    loadingDialog.show()
                    mViewModel.deleteCertificate(mCertificateId ?: 0, {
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
                saveCertificate()
            }
            R.id.bvTime -> {
                // The chosen date goes into bvTime, which saveCertificate reads as the obtained
                // date.
                DateSelectDialog(this) {
                    it.title = "获得时间"
                    it.dateSelectedFun = { date ->
                        bvTime.setContent(date)
                    }
                }.show()
            }
        }
    }

    override fun initViews() {
        setOnClickListener(this, delete, tvSave, bvTime)
    }

    private fun saveCertificate() {
        val name = bvCertificate.getContent()
        val time = bvTime.getContent()
        if (name.isNullOrEmpty()) {
            toast("请填写证书名称")
            return
        }
        if (time.isNullOrEmpty()) {
            toast("请选择获得时间")
            return
        }
        val certificate = CertificateDetail()
        // Stays null in add mode. In edit mode it carries the loaded id along with the edited name
        // and date.
        certificate.certificateId = mCertificateId
        certificate.resumeId = mResumeId
        certificate.name = name
        certificate.startDate = time

        loadingDialog.show()
        // The mode is chosen once by isAdd in initData. The same filled-in object goes to either
        // endpoint.
        if (isAdd) {
            mViewModel.addCertificate(certificate, {
                loadingDialog.dismiss()
                toast("操作成功")
                finish()
            }, {
                toast(it)
                loadingDialog.dismiss()
            })
        } else {
            mViewModel.editCertificate(certificate, {
                loadingDialog.dismiss()
                toast("操作成功")
                finish()
            }, {
                toast(it)
                loadingDialog.dismiss()
            })
        }
    }
}
