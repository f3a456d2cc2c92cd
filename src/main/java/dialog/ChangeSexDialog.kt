/*
 * Dialog for picking a sex code. A tap on either option passes the code to selectedSexFun and
 * closes the dialog. setData runs with the dialog as its receiver, so the caller can assign
 * selectedSexFun directly.
 */
package dialog

import android.content.Context
import android.widget.TextView
import base.BaseDialog
import com.briteria.main.R
import util.extended.setOnClick

class ChangeSexDialog(ctx: Context,setData:ChangeSexDialog.() -> Unit) :BaseDialog(ctx){
    var selectedSexFun : ((sex:Int) -> Unit)? = null

    init {
        setData()
    }

    override fun getLayoutID(): Int = R.layout.dialog_change_sex

    override fun initView() {
        findViewById<TextView>(R.id.tvBoy).setOnClick {
            // The tvBoy row reports 1 and the tvGirl row reports 2.
            selectedSexFun?.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tvGirl).setOnClick {
            selectedSexFun?.invoke(2)
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun show() {
        setBottomStyle()
        super.show()
    }
}
