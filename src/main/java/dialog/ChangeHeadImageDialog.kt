/*
 * Dialog offering two actions, take photo or open album. Each tap runs the matching callback, if
 * one is set, then closes the dialog. The constructor passes the dialog to setData so the caller
 * can assign takePhotoFun and openAlbumFun.
 */
package dialog

import android.content.Context
import android.widget.TextView
import base.BaseDialog
import com.briteria.main.R
import util.extended.setOnClick

class ChangeHeadImageDialog(ctx: Context,setData:(ChangeHeadImageDialog) -> Unit) :BaseDialog(ctx){
    var takePhotoFun : (() -> Unit)? = null
    var openAlbumFun : (() -> Unit)? = null

    /**
     * The callback fields are initialized above this block, so values assigned in setData are
     * kept.
     */
    init {
        setData(this)
    }

    override fun getLayoutID(): Int = R.layout.dialog_change_head_image

    override fun initView() {
        findViewById<TextView>(R.id.tvTakePhoto).setOnClick {
            takePhotoFun?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvOpenAlbum).setOnClick {
            openAlbumFun?.invoke()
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
