/*
 * Shows a fixed-size confirmation dialog with two buttons that hand control back to the caller
 * through continueFun and backFun. The constructor lambda runs on the new instance, so the caller
 * can assign both callbacks there.
 */
package dialog

import android.content.Context
import android.view.Gravity

import base.BaseDialog

import com.briteria.main.R

import kotlinx.android.synthetic.main.create_resume_dialog.*

import util.DisplayUtils
import util.ScreenUtils
import util.extended.setOnClick

class CreateResumeDialog(context: Context, setData: (CreateResumeDialog) -> Unit) : BaseDialog(context) {
    override fun getLayoutID(): Int {
        return R.layout.create_resume_dialog
    }
    var continueFun:(()->Unit)? = null
    var backFun:(()->Unit)? = null

    init {
        this.apply(setData)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        //改变窗口大小
        setWindowSize()
    }

    override fun initData() {
        // The click lambdas read the fields when tapped, so callbacks assigned after construction
        // still take effect. Neither button dismisses the dialog itself.
        tvContinue.setOnClick { continueFun?.invoke() }
        tvBack.setOnClick { backFun?.invoke() }
    }

    /**
     * set dialog window size
     */
    private fun setWindowSize() {
        //get current window
        val dialogWindow = this.window
        //get cureent window params
        val lp = dialogWindow?.attributes
        //set the dialog height
        lp?.height = DisplayUtils.dp2px(158f)
        //set window width
        lp?.width = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        // Height is a fixed 158 dp while width follows the screen, e.g. a 1080 px wide screen
        // gives 756 px.
        lp?.gravity = Gravity.CENTER
        //set current window params
        dialogWindow.attributes = lp
    }
}
