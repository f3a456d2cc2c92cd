/*
 * Gathers Kotlin extension helpers for Android UI code: a click listener that drops repeated taps,
 * soft keyboard show and hide, per-range span styling of a TextView's text, visibility shortcuts,
 * layout inflation, fragment transactions, over-scroll setup through OverScrollDecoratorHelper,
 * and image tinting. The span setters and over-scroll helpers return their receiver so calls can
 * be chained. Each span setter rebuilds a SpannableString from the current text, so spans that
 * text already carries are kept.
 */
package util.extended

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

fun View.setOnClick(block: (v: View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each setOnClick call makes its own listener, so this timestamp is per view; it starts at
        // 0, so the first click always passes.
        var last = 0L
        override fun onClick(v: View) {
            // ignore clicks that come within 300 ms of the last handled one
            if (System.currentTimeMillis() - last > 300) {
                block(v)
                // The time is taken after block returns, so the 300 ms window counts from the end
                // of a slow handler; for example, a click 200 ms after that is dropped, and one
                // 350 ms after runs.
                last = System.currentTimeMillis()
            }
        }
    })
}

fun EditText.openKeyBoard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    // toggleSoftInput takes no view, so this second request acts on the window's input method
    // rather than on this field.
    manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

/** Same as openKeyBoard. */
fun EditText.showKeyBoard() = openKeyBoard()

/**
 * Uses this view's window token, so the view must be attached to a window for the keyboard to be
 * hidden.
 */
fun EditText.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * start and end are character offsets into the current text and must satisfy 0 <= start <= end <=
 * length, or setSpan throws; for example, 0 and 3 on "Price" colour "Pri".
 */
fun TextView.setPartialColor(start: Int, end: Int, color: Int): TextView {
    SpannableString(text).also {
        it.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text = it
    }
    return this
}

fun TextView.setPartialSize(start: Int, end: Int, size: Int): TextView {
    SpannableString(text).also {
        // The true argument makes size a dp value, so 20 is scaled by screen density.
        it.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = it
    }
    return this
}

fun TextView.setPartialBold(start: Int, end: Int): TextView {
    SpannableString(text).also {
        it.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = it
    }
    return this
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun TextView.setBold(isBold: Boolean = true) {
    // Only the Paint changes, so the bolding covers the whole text and shows at the view's next
    // draw.
    this.paint.isFakeBoldText = isBold
}

fun Context.inflate(@LayoutRes resId: Int, root: ViewGroup? = null): View {
    // When root is non-null, the inflated layout is attached to it and root itself is returned,
    // not the new child.
    return View.inflate(this, resId, root)
}

/**
 * inflate(context, resId, root): the same with the context first.
 */
@JvmName("inflateIn")
fun inflate(context: Context, @LayoutRes resId: Int, root: ViewGroup? = null): View = context.inflate(resId, root)

/** The same from a fragment, with its context. */
fun Fragment.inflate(@LayoutRes resId: Int, root: ViewGroup? = null): View = requireContext().inflate(resId, root)


/**
 * Does nothing if no fragment has this tag; commit is asynchronous and throws if the activity
 * state is already saved.
 */
inline fun AppCompatActivity.hideFragment(tag: String) {
    val fragmentByTag = supportFragmentManager.findFragmentByTag(tag)
    if (fragmentByTag != null) {
        supportFragmentManager.beginTransaction().hide(fragmentByTag).commit()
    }
}

/**
 * The tag given here is the one hideFragment looks up later.
 */
inline fun AppCompatActivity.addFragment(resId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction().add(resId, fragment, tag).commit()
}

inline fun AppCompatActivity.showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().show(fragment).commit()
}

inline fun RecyclerView.upOverScroll(orientation: Int = 0): RecyclerView {
    OverScrollDecoratorHelper.setUpOverScroll(this, orientation)
    return this
}

inline fun ScrollView.upOverScroll(): ScrollView {
    OverScrollDecoratorHelper.setUpOverScroll(this)
    return this
}

/**
 * Kotlin picks the most specific receiver, so this applies only when the static type is not
 * RecyclerView or ScrollView, and it uses the static over-scroll setup.
 */
inline fun View.upOverScroll(orientation: Int = 0): View {
    OverScrollDecoratorHelper.setUpStaticOverScroll(this, orientation)
    return this
}

fun ImageView.tint(color: Int) {
    // valueOf gives the same colour for every view state.
    this.imageTintList = ColorStateList.valueOf(color)
}
