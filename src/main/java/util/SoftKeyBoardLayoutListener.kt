/*
 * Detects the keyboard showing or hiding from changes in the root view's visible height, and
 * reports each change to the change listener held by SoftKeyBoardListener. The last visible height
 * is stored on that SoftKeyBoardListener, so it carries over between layout passes; a stored 0
 * means no height has been recorded yet.
 */
package util

import android.graphics.Rect
import android.view.ViewTreeObserver

class SoftKeyBoardLayoutListener(private val listener: SoftKeyBoardListener) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        listener.rootView.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        //第一次只记录高度
        if (listener.rootViewVisibleHeight == 0) {
            listener.rootViewVisibleHeight = visibleHeight
            return
        }
        //两次高度一致时不处理
        if (listener.rootViewVisibleHeight == visibleHeight) {
            return
        }
        //根据两次高度的变化来更新键盘的状态
        if (listener.rootViewVisibleHeight - visibleHeight > 200) {
            //以200为标准，键盘显示
            if (listener.onSoftKeyBoardChangeListener != null) {
                // Example: stored 1800 and now 1000 give a drop of 800, which is over 200, so
                // keyBoardShow(800) is called and 1000 is stored.
                listener.onSoftKeyBoardChangeListener?.keyBoardShow(listener.rootViewVisibleHeight - visibleHeight)
            }
            // The stored height is updated even when no change listener is set.
            listener.rootViewVisibleHeight = visibleHeight
            return
        } else if (visibleHeight - listener.rootViewVisibleHeight > 200) {
            //以200为标准，键盘隐藏
            if (listener.onSoftKeyBoardChangeListener != null) {
                listener.onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - listener.rootViewVisibleHeight)
            }
            // Only a change of more than 200 replaces the stored height, so smaller changes are
            // measured against the old value on the next pass.
            listener.rootViewVisibleHeight = visibleHeight
        }
    }
}
