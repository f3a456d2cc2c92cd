/*
 * Cancels each OkHttp Call it receives, and is used as an RxJava subscriber.
 */
package http

import io.reactivex.functions.Consumer

import okhttp3.Call

/**
 * 请求取消者
 */
internal object CallCanceler : Consumer<Call> {

    override fun accept(call: Call) {
        call.cancel()
    }

}
