/*
 * Shows resumeStrList on a wheel and, on confirm, passes the resumeId of the resumeInfoList entry
 * at the same index. The two lists are treated as parallel, and both must be filled in setData
 * before initData builds the wheel.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_resume_select.*
import model.ResumeListInfo

class ResumeSelectDialog   constructor(ctx: Context  ,  setData: ResumeSelectDialog.() -> Unit) : BaseDialog(ctx) {
    var resumeStrList = ArrayList<String>()
    /**
     * Starts at 0 and is updated only by the wheel's select listener.
     */
    private var selectedIndex = 0
    var resumeInfoList = ArrayList<ResumeListInfo>()

    var selectedFun: ((Int) -> Unit)? = null

    init {
        setData()
    }

    override fun getLayoutID() = R.layout.dialog_resume_select

    override fun initView() {

        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvdDetermine.setOnClickListener {
            // The bound check uses resumeStrList. An empty list skips the callback, and
            // resumeInfoList must have at least as many entries.
            if (selectedIndex < resumeStrList.size)
                // The !! throws if the chosen entry's resumeId is null.
                selectedFun?.invoke(resumeInfoList[selectedIndex].resumeId!!)
            // Runs whether or not the callback fired.
            dismiss()
        }

    }

    override fun initData() {
        initWheel()
    }

    override fun show() {
        setBottomStyle()
        super.show()
    }

    private fun initWheel() {
        // 初始化resume
        wheel.setData(resumeStrList)
        wheel.setDefault(selectedIndex)
        wheel.setOnSelectListener {
            selectedIndex = it
        }
    }
}
