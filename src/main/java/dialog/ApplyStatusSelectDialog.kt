/*
 * Dialog with a wheel that lists apply-status labels and returns the matching ApplyStatus object.
 * The caller fills the lists, selectedIndex and selectedFun inside the constructor's setData
 * lambda. initData loads the labels into the wheel and sets selectedIndex as its default. Confirm
 * looks up the object at the wheel's position, calls selectedFun and dismisses; Cancel only
 * dismisses.
 */
package dialog

import android.content.Context
import android.widget.TextView
import base.BaseDialog
import com.briteria.main.R
import java.util.ArrayList
import model.ApplyStatus
import widget.WheelView

class ApplyStatusSelectDialog(ctx: Context, setData: (ApplyStatusSelectDialog) -> Unit) : BaseDialog(ctx) {
    var selectedFun: ((stausInfo: ApplyStatus) -> Unit)? = null

    private var applyStatusSelectDialog: EducationSelectDialog? = null
    var statusStrList: ArrayList<String> = ArrayList()
    var statusInfoList: ArrayList<ApplyStatus> = ArrayList()
    var selectedIndex: Int = 0

    /**
     * Copies the given list, so later changes to the caller's list do not reach the dialog.
     */
    @JvmName("setStatusStrings") fun setStatusStrList(list: List<String>) { statusStrList = ArrayList(list) }
    @JvmName("setStatusInfos") fun setStatusInfoList(list: List<ApplyStatus>) { statusInfoList = ArrayList(list) }
    /**
     * The JvmName keeps this function's JVM name apart from the setter Kotlin generates for the
     * selectedFun property.
     */
    @JvmName("setSelectedFunction") fun setSelectedFun(f: (ApplyStatus) -> Unit) { selectedFun = f }
    /**
     * The property initializers above run first, so values that setData assigns here are not
     * overwritten by them.
     */
    init {
        setData(this)
    }

    override fun getLayoutID(): Int = R.layout.dialog_apply_status_select
    override fun initView() {
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvdDetermine).setOnClickListener {
            // statusInfoList must line up index-for-index with statusStrList; a wheel position
            // past the end of statusInfoList throws.
            val applyStatus = statusInfoList[findViewById<WheelView>(R.id.edu_wheel).getCurrentPositon()]
            selectedFun?.invoke(applyStatus)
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

    private fun initEdu() {
        findViewById<WheelView>(R.id.edu_wheel).setData(statusStrList)
        findViewById<WheelView>(R.id.edu_wheel).setDefault(selectedIndex)
        findViewById<WheelView>(R.id.edu_wheel).setOnSelectListener {
        }
    }
}
