/*
 * Counts down from mTime, showing each tick as zero-padded minutes and seconds. When the count
 * finishes, it shows a fixed label and closes. setData runs in init, so mTime must be assigned
 * there before initView starts the countdown.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_refresh_resume.*
import rx.rxCountDown

class RefreshResumeDialog  constructor(ctx: Context  ,  setData: (RefreshResumeDialog) -> Unit) : BaseDialog(ctx){
    private var mContex = ctx
    /**
     * Used as the starting count for rxCountDown. The tick values are formatted as seconds.
     */
    var mTime = 0L

    init {
        setData(this)
    }

    override fun getLayoutID()  = R.layout.dialog_refresh_resume

    override fun initView() {

        // Unlike the other dialogs here, a touch outside this one closes it.
        setCanceledOnTouchOutside(true)
        rxCountDown(mTime  ,  null , {
            // Values below 60 go straight after "00:". Larger values split into minutes and
            // seconds, so 125 gives "02:05s".
            if (it < 60) {
                tvRefreshCountDown.text = "00:${if (it < 10) "0${it}" else "${it}"}s"
            } else {
                // There is no hours field, so 3725 gives minutes 62 and shows "62:05s".
                var minutes = it / 60
                var seconds = it % 60
                tvRefreshCountDown.text = "${if (minutes < 10) "0${minutes}" else "${minutes}"}:${if (seconds < 10) "0${seconds}" else "${seconds}"}s"
            }
        } , {
            // The finish callback replaces the time with a fixed label and then dismisses.
            tvRefreshCountDown.text = "立即刷新"
            dismiss()
        })

    }

    override fun initData() {

    }

    override fun show() {
        setBottomStyle()
        super.show()
    }
}
