/*
 * Offers a bottom wheel of education labels. On confirm it passes the EducationInfo at the same
 * index as the chosen label to selectedFun, then closes.
 */
package dialog

import android.content.Context

import base.BaseDialog

import com.briteria.main.R

import kotlinx.android.synthetic.main.dialog_education_select.*

import model.EducationInfo

import java.util.ArrayList

class EducationSelectDialog(ctx: Context, setData:(EducationSelectDialog)->Unit) : BaseDialog(ctx) {
    override fun getLayoutID(): Int {
        return R.layout.dialog_education_select
    }

    private var selectedIndex:Int = 0
    /**
     * eduStrList supplies the wheel labels and eduInfoList the matching items, so the constructor
     * lambda must fill both in the same order.
     */
    var eduStrList = ArrayList<String>()
    var eduInfoList = ArrayList<EducationInfo>()
    var selectedFun:((EducationInfo)->Unit)? = null
    init {
        setData(this)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvdDetermine.setOnClickListener {
            // selectedIndex changes only through the wheel listener, so it stays 0 until the user
            // scrolls.
            selectedFun?.invoke(eduInfoList[selectedIndex])
            dismiss()
        }
    }

    override fun initData() {
        initEdu()
    }

    override fun show() {
        setBottomStyle()
        super.show()
    }

    /**
     * init education
     */
    private fun initEdu() {
        edu_wheel.setData(eduStrList)
        edu_wheel.setDefault(selectedIndex)

        edu_wheel.setOnSelectListener { _, i ->
            selectedIndex = i
        }
    }


}
