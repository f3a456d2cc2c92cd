/*
 * On each global layout pass, posts a KeyboardScrollTask 50 ms later; that task scrolls the group,
 * where the padding listener would shift it.
 */
package util

import android.os.Handler
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardScrollListener(
    val helper: KeyBoardHelper,
    val group: ViewGroup
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        //延迟50毫秒后再计算键盘高度
        Handler().postDelayed(KeyboardScrollTask(this), 50)
    }
}
