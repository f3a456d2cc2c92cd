/*
 * Global RxJava error consumer that logs the throwable's message at error level and drops
 * throwables whose message is null or empty.
 */
package com.briteria.education

import android.util.Log
import io.reactivex.functions.Consumer

object RxErrorLogger : Consumer<Throwable> {
    /**
     * 错误记录器，本地记录
     */
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) { //RxJava 错误统一捕获
        if (throwable.message != null && throwable.message?.isNotEmpty() == true) {
            Log.e("MyApplication", "MyApplication setRxJavaErrorHandler " + throwable.message)
        }
    }
}
