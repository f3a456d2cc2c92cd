/*
 * Starts an Activity named by a reified type parameter from an Activity, Fragment, Dialog or
 * Application, optionally for a result and optionally after an initializer fills the Intent. The
 * key-based overloads do not put param into the Intent. Instead, they hand it with a callback to
 * CommApplication.putData before starting. Every initializer runs before the start call, so the
 * extras and flags it sets are part of the launched Intent.
 */
@file:JvmName("IntentExtendedKt")

package util.extended

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent

import androidx.fragment.app.Fragment

import base.CommApplication

//*** Activity扩展函数：跳转Activity ***/

/** Activity启动Activity */
inline fun <reified T : Activity> Activity.startAct() {
    Intent(this, T::class.java).run {
        startActivity(this)
    }
}
/** Fragment启动Activity */
inline fun <reified T : Activity> Fragment.startAct() {
    // The Fragment's current context resolves the target class, while the start itself goes
    // through the Fragment.
    Intent(context, T::class.java).run {
        startActivity(this)
    }
}


/** Activity启动ActivityForResult */
inline fun <reified T : Activity> Activity.startAct(requestCode: Int) {
    Intent(this, T::class.java).run {
        startActivityForResult(this, requestCode)
    }
}
/** Fragment启动ActivityForResult */
inline fun <reified T : Activity> Fragment.startAct(requestCode: Int) {
    // Because the start goes through the Fragment rather than its Activity, the result arrives in
    // the Fragment's onActivityResult.
    Intent(context, T::class.java).run {
        startActivityForResult(this, requestCode)
    }
}


/** Activity启动Activity */
inline fun <reified T : Activity> Activity.startAct(initializer: Intent.() -> Unit) {
    Intent(this, T::class.java).run {
        initializer.invoke(this)
        startActivity(this)
    }
}
/** Fragment启动Activity */
inline fun <reified T : Activity> Fragment.startAct(initializer: Intent.() -> Unit) {
    Intent(context, T::class.java).run {
        initializer.invoke(this)
        startActivity(this)
    }
}


/** Activity启动ActivityForResult */
inline fun <reified T : Activity> Activity.startAct(initializer: Intent.() -> Unit, requestCode: Int) {
    Intent(this, T::class.java).run {
        initializer.invoke(this)
        startActivityForResult(this, requestCode)
    }
}
/** Fragment启动ActivityForResult */
inline fun <reified T : Activity> Fragment.startAct(initializer: Intent.() -> Unit, requestCode: Int) {
    Intent(context, T::class.java).run {
        initializer.invoke(this)
        startActivityForResult(this, requestCode)
    }
}



/** Dialog启动Activity */
inline fun <reified T : Activity> Dialog.startAct(initializer: Intent.() -> Unit) {
    Intent(context, T::class.java).run {
        // apply returns the same Intent after the initializer has run, and the start goes through
        // the dialog's context.
        context.startActivity(apply { initializer.invoke(this) })
    }
}
/** Application启动Activity */
inline fun <reified T: Activity> Application.startAct(initializer: (Intent.() -> Unit)) {
    // An Application is not an Activity context, so the initializer has to add
    // FLAG_ACTIVITY_NEW_TASK for the start to succeed.
    Intent(this, T::class.java).run {
        initializer.invoke(this)
        startActivity(this)
    }
}


/**
 * Activity传递Bean类型的数据并启动Activity
 * Java无法使用这个方法
 */
inline fun <reified T : Activity, O, R> Activity.startAct(key: String, param: O, crossinline initializer: R.() -> Unit) {
    // R is not reified, so this cast is unchecked. The callback runs initializer with the value
    // passed to it as receiver.
    val setLocal: CommBack = {
        (it as R).run { initializer.invoke(it) }
    }
    CommApplication.get().putData(key, param, setLocal)
    Intent(this, T::class.java).run {
        startActivity(this)
    }
}
/** Fragment启动Activity */
inline fun <reified T : Activity, O, R> Fragment.startAct(key: String, param: O, crossinline initializer: R.() -> Unit) {
    val setLocal: CommBack = {
        (it as R).run { initializer.invoke(it) }
    }
    CommApplication.get().putData(key, param, setLocal)
    Intent(context, T::class.java).run {
        startActivity(this)
    }
}
