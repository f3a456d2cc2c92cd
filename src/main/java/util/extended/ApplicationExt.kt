package util.extended

import android.app.Application

import base.CommApplication

/**
 * The Application, for callers that read it as a value (getApplication() in AnyExtKt is the same).
 */
val application: Application
    get() = CommApplication.get().application
