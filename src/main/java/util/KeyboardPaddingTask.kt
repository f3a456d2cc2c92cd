/*
 * Measures the soft keyboard height from the window's visible frame and pushes the group up with a
 * negative top padding, so that the target view ends above the keyboard. The target is the
 * listener's view or, when that is null, the activity's focused view. The height is read from and
 * written to lastKeyBoardHeight on the shared KeyBoardHelper, so a pass that sees an unchanged
 * height does nothing.
 */
package util

import android.graphics.Rect
import android.view.View

class KeyboardPaddingTask(private val listener: KeyboardLayoutListener) : Runnable {
    override fun run() {
        var lastVisibleView: View? = listener.view
        if (lastVisibleView == null) {
            // If this is also null, location stays {0, 0} and the view height counts as 0.
            lastVisibleView = listener.helper.activity.currentFocus
        }
        val rootView = listener.group.rootView
        val screenHeight = rootView.height

        //获取屏幕的可见区域高度
        val r = Rect()
        listener.group.getWindowVisibleDisplayFrame(r)
        // Example: with a root height of 2000 and a visible frame from 0 to 1200, the keyboard
        // height is 800.
        val keyboardHeight = screenHeight - (r.bottom - r.top)
        //键盘高度没有变化时不处理
        if (keyboardHeight == listener.helper.lastKeyBoardHeight) {
            return
        }

        listener.helper.lastKeyBoardHeight = keyboardHeight
        // A height below 300 clears all padding, including the 0 measured when no keyboard is
        // shown.
        if (keyboardHeight < 300) {//说明是隐藏键盘的情况
            listener.group.setPadding(0, 0, 0, 0)
        } else {

            //开始调整。按实际的偏移情况调整
            val keyboardTop = screenHeight - keyboardHeight
            val location = IntArray(2)
            lastVisibleView?.getLocationOnScreen(location)
            // Subtracting the current top padding, which is negative after an earlier shift, gives
            // the view's bottom as it was before that shift.
            val lastVisibleViewBottom =
                location[1] - listener.group.paddingTop + (lastVisibleView?.height ?: 0)

            //计算最后的被遮挡的view,需要向上滚动的距离
            var reSizeLayoutHeight = lastVisibleViewBottom - keyboardTop
            // Example: view bottom 1500, keyboard top 1200, status bar 60 and offset 20 give 1500
            // - 1200 - 60 + 20 = 260, so the top padding becomes -260.
            reSizeLayoutHeight -= listener.helper.statusBarHeight
            reSizeLayoutHeight += listener.helper.offset
            // A result of zero or less leaves the padding as it is.
            if (reSizeLayoutHeight > 0) {
                //利用padding把列表顶上去
                listener.group.setPadding(0, -reSizeLayoutHeight, 0, 0)
            }
        }
    }
}
