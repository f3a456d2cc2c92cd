/*
 * Base dialog: it inflates the subclass layout in onCreate, refusing a layout id of 0, then calls
 * initView and initData. show only proceeds for an Activity that is not finishing. dismiss acts
 * only while showing, and a failing dismissal is caught. setBottomStyle is a chainable helper that
 * pins the window full-width to the bottom.
 */
package base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.julanling.common.R
import util.extended.tryCatch

/**
 * The default style is bottomDialog, and contextAct is kept for the Activity check in show.
 */
abstract class BaseDialog(private val contextAct: Context, style: Int = R.style.bottomDialog) : Dialog(contextAct, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val inflater = LayoutInflater.from(context)
        val window = window
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val layoutID = getLayoutID()
        // Content is set before initView, so views can be found there; initData follows.
        if (layoutID != 0) {
            val dialogView = inflater.inflate(layoutID, null)
            setContentView(dialogView)
            initView()
            initData()
        } else {
            throw NullPointerException(javaClass.getSimpleName() + "没有设置资源文件")
        }
    }

    @LayoutRes
    protected abstract fun getLayoutID(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    /**
     * This changes live window attributes and returns this for chaining, with zero decor padding,
     * full width and bottom gravity.
     */
    fun setBottomStyle(): BaseDialog {
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT    //设置宽度
            gravity = Gravity.BOTTOM
        }

        window?.attributes = lp

        return this
    }

    override fun show() {
        // A context that is not an Activity never shows the dialog.
        if (contextAct is Activity && (!contextAct.isFinishing())) {
            super.show()
        }
    }

    /**
     * Dismissal runs whenever the dialog is showing, including while the Activity is finishing. Once
     * the destroyed Activity's windows are gone, the failing removal is ignored.
     */
    override fun dismiss() {
        if (isShowing) {
            tryCatch { super.dismiss() }
        }
    }
}
