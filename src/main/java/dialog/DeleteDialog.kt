/*
 * Shows a delete confirmation with caller-supplied title and message. The delete button runs
 * deleteFun and the cancel button closes the dialog.
 */
package dialog

import android.content.Context

import base.BaseDialog

import com.briteria.main.R

import kotlinx.android.synthetic.main.delete_dialog.*

import util.extended.setOnClick

class DeleteDialog(context: Context, setData: (DeleteDialog) -> Unit) : BaseDialog(context) {
    override fun getLayoutID(): Int {
        return R.layout.delete_dialog
    }
    var title:String? = null
    var content:String? = null
    var deleteFun:(()->Unit)? = null
    // Setter-style names the callers use.
    @JvmName("setTitleText") fun setTitle(text: String?) { title = text }
    @JvmName("setContentText") fun setContent(text: String?) { content = text }
    @JvmName("setDeleteFunction") fun setDeleteFun(f: () -> Unit) { deleteFun = f }

    init {
        this.apply(setData)
    }

    override fun initView() {
        // A null value leaves the layout's own text in place.
        title?.let{ tvTitle.text = it}
        content?.let{ tvContent.text = it}
    }

    override fun initData() {
        // Delete does not dismiss the dialog; deleteFun closes it once the delete succeeds.
        tvDelete.setOnClick { deleteFun?.invoke() }
        tvCancel.setOnClick { dismiss() }
    }
}
