/*
 * Wraps a click listener so that clicks arriving too soon after the last accepted click are
 * dropped.
 */
package util

import android.view.View
import android.view.View.OnClickListener
import java.util.Calendar

class NoneDoubleClick(private var listener: NoneDoubleClickListener) : OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // With a click accepted at 1000 ms, a click at 1400 is ignored (400 is not over 500) and
        // one at 1501 passes; ignored clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            listener.onNoDoubleClick(v)
        }
    }

    interface NoneDoubleClickListener {
        fun onNoDoubleClick(v: View)
    }

    companion object {
        private const val MIN_CLICK_DELAY_TIME = 500
    }
}
