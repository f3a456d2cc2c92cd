/*
 * Drops repeat clicks on a view so the wrapped listener fires at most once per second.
 */
package com.chad.library.adapter.base

import android.view.View

import java.util.Calendar

/**
 * Non duplicate click event
 */
private class NoneDoubleClick(private val listener: NoneDoubleClickListener) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val nowTime = Calendar.getInstance().timeInMillis
        val delta = nowTime - lastClickTime
        // Strict comparison: after an accepted click at 5000 ms, clicks at 5800 or 6000 are
        // dropped without resetting the timer, and 6001 passes.
        if (delta > CLICK_INTERVAL) {
            lastClickTime = nowTime
            listener.onNoDoubleClick(v)
        }
    }

    companion object {
        private const val CLICK_INTERVAL = 1000
    }

    interface NoneDoubleClickListener {
        fun onNoDoubleClick(v: View)
    }
}
