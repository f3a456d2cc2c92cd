/*
 * Turns the app bar's raw vertical offsets into three states and calls onStateChanged only when
 * the state differs from the last one reported. It starts from IDLE, so a first in-between offset
 * is not reported.
 */
package ui.circle_detail

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports when the app bar becomes fully expanded, fully collapsed or in between. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var mCurrentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets fall below zero as the bar collapses, so an offset of -300 with a
            // totalScrollRange of 300 counts as COLLAPSED.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != mCurrentState) {
            mCurrentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
