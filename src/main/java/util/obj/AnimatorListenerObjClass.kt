package util.obj

import android.animation.Animator

/**
 * Animator listener built from optional blocks (see _setListener / _addListener): an unset
 * callback does nothing, and setting one again replaces the earlier block.
 */
class AnimatorListenerObj : Animator.AnimatorListener {

    private var _onAnimationStart: ((Animator) -> Unit)? = null

    fun _onAnimationStart(func: (Animator) -> Unit) {
        _onAnimationStart = func
    }

    override fun onAnimationStart(animation: Animator) {
        _onAnimationStart?.invoke(animation)
    }

    private var _onAnimationEnd: ((Animator) -> Unit)? = null

    fun _onAnimationEnd(func: (Animator) -> Unit) {
        _onAnimationEnd = func
    }

    override fun onAnimationEnd(animation: Animator) {
        _onAnimationEnd?.invoke(animation)
    }

    private var _onAnimationCancel: ((Animator) -> Unit)? = null

    fun _onAnimationCancel(func: (Animator) -> Unit) {
        _onAnimationCancel = func
    }

    override fun onAnimationCancel(animation: Animator) {
        _onAnimationCancel?.invoke(animation)
    }

    private var _onAnimationRepeat: ((Animator) -> Unit)? = null

    fun _onAnimationRepeat(func: (Animator) -> Unit) {
        _onAnimationRepeat = func
    }

    override fun onAnimationRepeat(animation: Animator) {
        _onAnimationRepeat?.invoke(animation)
    }
}
