/*
 * Comment input dialog that returns the typed text together with mCommentId. setData runs with the
 * dialog as receiver, so the caller sets sendContentFun and mCommentId there. The Send tap passes
 * the trimmed text, clears the field and dismisses.
 */
package dialog

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import base.BaseDialog
import com.briteria.main.R
import util.KeyBoardHelper

class CircleCommentDialog(ctx: Activity, setData:CircleCommentDialog.() -> Unit) :BaseDialog(ctx){
    var sendContentFun : ((content:String,commentId:Int) -> Unit)? = null
    /**
     * Kept as an Activity because KeyBoardHelper.attachToActivity takes an Activity.
     */
    private var mContext : Activity = ctx

    /**
     * Returned unchanged with each send; it stays 0 unless setData assigns it.
     */
    var mCommentId = 0

    init {
        setData()
    }

    override fun getLayoutID(): Int = R.layout.dialog_circle_comment

    override fun initView() {
        setCanceledOnTouchOutside(true)
        KeyBoardHelper.attachToActivity(mContext).bind(findViewById<LinearLayout>(R.id.llContent),findViewById<FrameLayout>(R.id.flSend))
        findViewById<FrameLayout>(R.id.flSend).setOnClickListener {
            val etComment = findViewById<EditText>(R.id.et_comment)
            sendContentFun?.invoke(etComment.text.toString().trim(),mCommentId)
            // Clearing the field means a reopened instance starts empty.
            etComment.setText("")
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
