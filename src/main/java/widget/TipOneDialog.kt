/*
 * Shows a one-button tip dialog. Its content, button text and click action are filled in by the
 * setData lambda, which runs in init with the dialog as receiver and is read later by initView and
 * initData.
 */
package widget

import android.content.Context
import android.widget.TextView
import base.BaseDialog
import com.julanling.common.R
import util.extended.setOnClick

class TipOneDialog(context: Context,setData:TipOneDialog.()->Unit) :BaseDialog(context){
    var content:CharSequence? = null
    var okText:String? = null
    var okFun:(()->Unit)? = null
    init {
        setData()
    }
    override fun getLayoutID(): Int =R.layout.tip_dialog

    override fun initView() {
        // A null okText keeps the button text defined in the layout.
        okText?.let {
            findViewById<TextView>(R.id.tvOk).text = it
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvContent).text = content
        // A tap runs okFun if one is set, and always dismisses the dialog.
        findViewById<TextView>(R.id.tvOk).setOnClick {
            okFun?.invoke()
            dismiss()
        }
    }
}
