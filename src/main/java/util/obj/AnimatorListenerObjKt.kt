/*
 * Lets callers fill in an AnimatorListenerObj inside a lambda, then registers it on a view
 * property animator or an Animator.
 */
package util.obj

import android.animation.Animator
import android.view.ViewPropertyAnimator

inline fun ViewPropertyAnimator._setListener(func: AnimatorListenerObj.() -> Unit) =
        setListener(AnimatorListenerObj().apply(func))

inline fun Animator._addListener(func: AnimatorListenerObj.() -> Unit) =
        addListener(AnimatorListenerObj().apply(func))
