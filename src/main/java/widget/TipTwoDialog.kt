/*
 * Shows a two-button tip dialog configured by the setData lambda, which receives the dialog as an
 * argument in init. Left means the cancel button and right means the ok button. Each tap runs its
 * callback, if set, and then dismisses the dialog. The same fields can be set directly or through
 * the setter methods at the bottom.
 */
package widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import base.BaseDialog
import com.julanling.common.R
import util.extended.setOnClick

class TipTwoDialog(context: Context, setData:(TipTwoDialog)->Unit) :BaseDialog(context){
    var content:String? = null
    var leftText:String? = null
    var rightText:String? = null
    var okFun:(()->Unit)? = null
    var cancelFun:(()->Unit)? = null
    var withCheckRemoveData = false
    private var leftColor: Int? = null
    init {
        setData(this)
    }
    override fun getLayoutID(): Int =R.layout.tip_two_dialog

    /**
     * A null text or colour keeps what the layout defines for that button.
     */
    override fun initView() {
        leftText?.let {
            findViewById<TextView>(R.id.tvCancel).text = it
        }
        leftColor?.let { findViewById<TextView>(R.id.tvCancel).setTextColor(it) }
        rightText?.let {
            findViewById<TextView>(R.id.tvOk).text = it
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvContent).text = content
        // Clicks are attached to the FrameLayouts around the buttons, not to the TextViews that
        // hold the button text.
        findViewById<FrameLayout>(R.id.flOk).setOnClick {
            okFun?.invoke()
            dismiss()
        }
        findViewById<FrameLayout>(R.id.flCancel).setOnClick {
            cancelFun?.invoke()
            dismiss()
        }
    }
    // The exam page's names for the same texts and buttons: left is cancel, right is ok.
    fun setLeftColor(color: Int) { leftColor = color }
    fun setWithRemoveData() { withCheckRemoveData = true }
    fun setTvMiddleTitleContent(text: String?) { content = text }
    fun setTvSideTitleLeftContent(text: String?) { leftText = text }
    fun setTvSideTitleRightContent(text: String?) { rightText = text }
    fun setOnClickListenerSideLeft(listener: () -> Unit) { cancelFun = listener }
    fun setOnClickListenerSideRight(listener: () -> Unit) { okFun = listener }
    /**
     * JvmName is needed because the var content already generates a JVM setter
     * setContent(String?), and the two methods would clash. The same applies to the three renamed
     * methods below, including setOkFun against the okFun property's setter.
     */
    @JvmName("setContentText") fun setContent(content: String?) { this.content = content }
    @JvmName("setLeftButtonText") fun setLeftText(text: String?) { leftText = text }
    @JvmName("setRightButtonText") fun setRightText(text: String?) { rightText = text }
    @JvmName("setOkFunction") fun setOkFun(okFun: () -> Unit) { this.okFun = okFun }

}
