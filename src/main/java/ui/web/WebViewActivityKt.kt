/*
 * Helpers open WebViewActivity on a URL from an activity, fragment, dialog or application. Each
 * helper stores the URL under the same key and lets the caller add intent extras before launch.
 * The two top-level functions give Java callers plain static entry points.
 */
@file:JvmName("WebViewActivityKt")

package ui.web

import android.app.Application
import android.app.Dialog
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import contants.Constants

fun AppCompatActivity.openWeb(url: String, otherIntent: (Intent.() -> Unit)? = null) {

    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(Constants.Key.URL, url)

    // Runs after the URL is set, so the caller may replace that extra.
    otherIntent?.invoke(intent)

    startActivity(intent)
}


fun Fragment.openWeb(url: String, otherIntent: (Intent.() -> Unit)? = null) {

    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra(Constants.Key.URL, url)

    otherIntent?.invoke(intent)

    startActivity(intent)
}


fun Dialog.openWeb(url: String, otherIntent: (Intent.() -> Unit)? = null) {

    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra(Constants.Key.URL, url)

    otherIntent?.invoke(intent)

    // Starts through the dialog's context, because a Dialog has no startActivity of its own.
    context.startActivity(intent)
}


fun Application.openWeb(url: String, otherIntent: (Intent.() -> Unit)? = null) {

    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(Constants.Key.URL, url)

    otherIntent?.invoke(intent)

    //在Activity之外的context（比如Service、Application、Broadcast）中使用startActivity时需要设置此标记，
    // 以便在新的task中启动目标Activity
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)

}


fun openWeb(fragment: Fragment, url: String) = fragment.openWeb(url)


fun openWeb(activity: AppCompatActivity, url: String) = activity.openWeb(url)
