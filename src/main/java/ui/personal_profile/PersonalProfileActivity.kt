/*
 * Lets the user edit the description of the resume held in ModelStaticData and save it through the
 * view model. initData takes the resumeId for the save call and either fills the editor or shows a
 * hint when the description is null or empty. Saving shows the loading dialog, which both
 * callbacks dismiss; success also closes the screen, failure shows the message.
 */
package ui.personal_profile

import android.view.View

import com.briteria.main.R

import kotlinx.android.synthetic.main.personal_profile_layout.*

import model.ModelStaticData
import model.ResumeDetail

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.obj.TextWatcherObj
import util.toast

import widget.LoadingDialog

class PersonalProfileActivity : MainBaseActivity<PersonalProfileViewModel>() ,NoneDoubleClick.NoneDoubleClickListener {

    private var mResumeId: Int = 0
    private var mResumeDetail: ResumeDetail? = null
    /**
     * Created on first use, so the dialog is built only once a save starts.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSave -> {
                loadingDialog.show()
                mViewModel.editResumeDesc(mResumeId,etContent.text.toString(),{
                    loadingDialog.dismiss()
                    finish()
                },{
                    toast(it)
                    loadingDialog.dismiss()
                })
            }
        }
    }

    override fun initData() {
        mResumeDetail = ModelStaticData.getResumeDetail()
        // Falls back to 0 when no detail is cached or it has no id, and that 0 is still sent on
        // save.
        mResumeId = mResumeDetail?.resumeId ?: 0

        if (mResumeDetail?.descriptions.isNullOrEmpty()) {
            etContent.hint = "详细的个人简介，能更快让HR看到哦～"
        } else {
            etContent.setText(mResumeDetail?.descriptions)

        }
    }

    override fun getLayoutID(): Int {
        return R.layout.personal_profile_layout
    }

    override fun initViews() {
        setOnClickListener(this, tvSave)
        val textWatcherObj = TextWatcherObj()
        textWatcherObj._onTextChanged { p0, p1, p2, p3 ->
            if (p0 != null && p0.length > 0) {
                // Example: typing 12 characters shows 12/150; null or empty text shows 0/150.
                tvCount.text = "${p0.length}/150"
            } else {
                tvCount.text = "0/150"
            }
        }
        etContent.addTextChangedListener(textWatcherObj)
    }

    override fun regObserver() {

    }

}
