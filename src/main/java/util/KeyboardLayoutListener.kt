/*
 * On every global layout pass, schedules a KeyboardPaddingTask to run 50 ms later; that task reads
 * helper, view and group from this listener.
 */
package util

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardLayoutListener(
    val helper: KeyBoardHelper,
    val view: View?,
    val group: ViewGroup
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        //延迟50毫秒后再计算键盘高度
        Handler().postDelayed(KeyboardPaddingTask(this), 50)
    }
}
