/*
 * Forwards each OkHttp logging line to the app's log helper under the okHttpClient tag.
 */
package http

import okhttp3.logging.HttpLoggingInterceptor

import util.extended.log

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        message.log {
            tag = "okHttpClient"
        }
    }
}
