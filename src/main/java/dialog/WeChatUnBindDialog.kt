/*
 * Bottom-styled confirmation dialog: setData assigns unBindWXFun during init, the two click
 * listeners receive this dialog, and show applies setBottomStyle before the base display.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_wechat_unbind.*
import util.extended.setOnClick

class WeChatUnBindDialog(ctx: Context, setData: WeChatUnBindDialog.() -> Unit) :
    BaseDialog(ctx) {
    var unBindWXFun: (() -> Unit)? = null//解绑微信

    init {
        setData(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_wechat_unbind
    }

    override fun initView() {
        tvUnBind.setOnClick(UnBindClickListener(this))
        tvCancel.setOnClick(CancelClickListener(this))
    }

    override fun initData() {

    }

    override fun show() {
        setBottomStyle()
        super.show()
    }
}
