/*
 * Measures the keyboard height from the window's visible frame and, while the keyboard is up,
 * scrolls a ScrollView or RecyclerView group so that the focused TextView clears it. The height is
 * compared with, and saved to, lastKeyBoardHeight on the shared KeyBoardHelper, so an unchanged
 * height ends the run early. When the keyboard hides, nothing is scrolled back.
 */
package util

import android.graphics.Rect
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class KeyboardScrollTask(private val listener: KeyboardScrollListener) : Runnable {
    override fun run() {
        val rootView = listener.group.rootView

        val screenHeight = rootView.height

        val r = Rect()
        listener.group.getWindowVisibleDisplayFrame(r)
        // Example: a root height of 2000 and a visible frame from 0 to 1100 give 900.
        val keyboardHeight = screenHeight - (r.bottom - r.top)

        if (keyboardHeight == listener.helper.lastKeyBoardHeight) {
            return
        }

        // The height is saved before the focus checks, so a pass without a focused TextView still
        // uses up that height, and later passes at the same height do nothing.
        listener.helper.lastKeyBoardHeight = keyboardHeight

        val window = listener.helper.activity.window

        val view = window.currentFocus
        // A height of exactly 300 takes no action here, while the padding task acts on it.
        if (keyboardHeight > 300) {

            if (view == null) {
                return
            }
            //只处理获取焦点的TextView
            if (view !is TextView) {
                return
            }

            //开始调整。按实际的偏移情况调整
            val keyboardTop = screenHeight - keyboardHeight
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val lastVisibleViewBottom =
                location[1] + view.height//获取焦点的view的底部
            // A view that already ends at or above the keyboard top needs no scroll.
            if (lastVisibleViewBottom <= keyboardTop) {
                return
            }

            //计算被遮挡的view,需要向上滚动的距离
            var reSizeLayoutHeight = lastVisibleViewBottom - keyboardTop

            // Example: bottom 1400, keyboard top 1100, status bar 50 and offset 10 give 360 px to
            // scroll.
            reSizeLayoutHeight -= listener.helper.statusBarHeight
            reSizeLayoutHeight += listener.helper.offset
            // Any other ViewGroup type matches no branch and is not scrolled.
            when (listener.group) {
                is ScrollView -> (listener.group as ScrollView).smoothScrollBy(0, reSizeLayoutHeight)
                is RecyclerView -> (listener.group as RecyclerView).smoothScrollBy(0, reSizeLayoutHeight)
            }
        }
    }
}
