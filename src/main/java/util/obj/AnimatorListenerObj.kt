/*
 * Lets an animator listener be built with a lambda that configures a new AnimatorListenerObj
 * before registering it on the animator.
 */
package util.obj

import android.animation.Animator
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator._setListener(func: AnimatorListenerObj.() -> Unit): ViewPropertyAnimator {
    return setListener(AnimatorListenerObj().apply(func))
}

fun Animator._addListener(func: AnimatorListenerObj.() -> Unit) {
    addListener(AnimatorListenerObj().apply(func))
}
