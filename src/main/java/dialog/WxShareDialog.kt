/*
 * Bottom-styled share dialog with friend, circle and cancel actions. setData assigns shareData
 * during init, and each click listener receives this dialog, through which shareData is reachable;
 * show applies setBottomStyle before displaying.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_share.*
import model.WxShareData
import util.extended.setOnClick

class WxShareDialog(ctx: Context, setData: (WxShareDialog) -> Unit) :
    BaseDialog(ctx) {
    private var mContext = ctx
    var shareData: WxShareData? = null

    init {
        setData(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_share
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener(ShareCancelClickListener(this))
        llWxFriend.setOnClick(WxFriendClickListener(this))
        llWxCircle.setOnClick(WxCircleClickListener(this))
    }

    override fun initData() {

    }

    override fun show() {
        setBottomStyle()
        super.show()
    }
}
