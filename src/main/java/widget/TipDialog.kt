/*
 * Two-button message dialog on BaseDialog. The setters only store values in fields. initView
 * copies the texts and cancel visibility onto the layout, and initData wires both buttons. A value
 * set after those hooks have run is never written to a view.
 */
package widget

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.content.Context
import base.BaseDialog
import com.julanling.common.R

/**
 * Message dialog with a confirm and a cancel button (layout tip_two_dialog). Texts, the cancel
 * button's visibility and both click actions may be set before show().
 */
class TipDialog(context: Context) : BaseDialog(context) {
    private var middleTitle: CharSequence? = null
    private var sureText: CharSequence? = null
    private var cancelVisibility = View.VISIBLE
    private var sureListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    override fun getLayoutID(): Int = R.layout.tip_two_dialog

    override fun initView() {
        setCanceledOnTouchOutside(false)
        // A null title or confirm text leaves whatever text the layout already has.
        middleTitle?.let { findViewById<TextView>(R.id.tvContent).text = it }
        sureText?.let { findViewById<TextView>(R.id.tvOk).text = it }
        // Takes a View visibility constant; GONE removes the cancel button from the layout.
        findViewById<FrameLayout>(R.id.flCancel).visibility = cancelVisibility
    }

    override fun initData() {
        // The elvis calls dismiss() only when no listener is set, because onClick returns Unit. A
        // custom listener therefore has to close the dialog itself.
        findViewById<FrameLayout>(R.id.flOk).setOnClickListener { v ->
            sureListener?.onClick(v) ?: dismiss()
        }
        // Same rule as confirm: with a cancel listener set, the dialog stays open unless that
        // listener dismisses it.
        findViewById<FrameLayout>(R.id.flCancel).setOnClickListener { v ->
            cancelListener?.onClick(v) ?: dismiss()
        }
    }

    fun setTvMiddleTitleContent(content: CharSequence?) {
        middleTitle = content
    }

    fun setTvSureContent(content: CharSequence?) {
        sureText = content
    }

    fun setVisibilityCancel(visibility: Int) {
        cancelVisibility = visibility
    }

    fun setOnClickListenerSure(listener: View.OnClickListener) {
        sureListener = listener
    }

    fun setOnClickListenerCancel(listener: View.OnClickListener) {
        cancelListener = listener
    }
}
