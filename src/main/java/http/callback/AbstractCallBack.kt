/*
 * Base class for HTTP callbacks. succeed reads the OkHttp body, may cache it in ACache under
 * cacheKey, and hands text and headers to the subclass's abstract succeed. A status that is not
 * successful goes to onFail with the body, the message and the code. failed turns an exception
 * into a message and code and passes it to onFail through doInUIThread. The two-argument onFail
 * forwards to the three-argument one with an empty body, so a subclass may override either.
 */
package http.callback

import cache.ACache
import com.google.gson.JsonParseException
import http.exception.HttpExceptionCode
import http.exception.HttpExceptionMsg
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection
import okhttp3.Headers
import okhttp3.Response
import util.coroutines.doInUIThread
import util.extended.getApplication
import util.extended.nil

abstract class AbstractCallBack<T> {

    /**
     * Target type for parsing; it may be null, and then JsonCallBack reads the type from the
     * subclass's generic superclass.
     */
    val type: Type?

    constructor(type: Type?) {
        this.type = type
    }

    /**
     * 缓存成功的回调
     */
    abstract fun onCacheResponse(response: T?)

    /**
     * 响应成功的回调
     */
    abstract fun succeed(responseData: String, headers: Headers)

    fun succeed(isCache: Boolean, cacheKey: String, response: Response) {
        if (validateResponse(response)) {
            // OkHttp lets a body be read only once, so this one string is both cached and passed
            // on; the abstract succeed runs on the calling thread, not through doInUIThread.
            val data = response.body?.string()
            val headers = response.headers
            if (isCache) ACache.get(getApplication()).put(cacheKey, data)
            succeed(data ?: "", headers)
        } else {
            val body = response.body?.string() ?: ""
            doInUIThread { onFail(body, response.message.nil(HttpExceptionMsg.MSG_500), response.code) }
        }
    }

    /**
     * 请求异常时候的回调
     */
    fun failed(e1: Exception?) {
        val connection = e1
        if (connection is HttpsURLConnection) {
            val errorCode = connection.responseCode
            val mMsg: String
            //这里是获取自定义服务器状态码的
            if (errorCode == HttpExceptionCode.NET_404) {
                mMsg = HttpExceptionMsg.MSG_404
            } else if (errorCode == HttpExceptionCode.NET_500) {
                mMsg = HttpExceptionMsg.MSG_500
            } else {
                mMsg = HttpExceptionMsg.MSG_DEFAULT
            }
            doInUIThread { onFail(mMsg, connection.responseCode) }
            return
        }
        if (e1 is JsonParseException) {
            doInUIThread { onFail(HttpExceptionMsg.MSG_JSON_PARSE, HttpExceptionCode.NET_JSON_PARSE) }
            return
        }
        // Refused connections, timeouts and, just below, unknown hosts all report MSG_NET with
        // code NET_TIME_OUT, which is 100.
        if (e1 is ConnectException || e1 is SocketTimeoutException) {
            doInUIThread { onFail(HttpExceptionMsg.MSG_NET, HttpExceptionCode.NET_TIME_OUT) }
            return
        }
        if (e1 is UnknownHostException) {
            doInUIThread { onFail(HttpExceptionMsg.MSG_NET, HttpExceptionCode.NET_TIME_OUT) }
            return
        }
        // Any other exception, or a null one, reports its own message or a default text with code
        // -500.
        doInUIThread { onFail(e1?.message ?: "请求失败", -500) }
    }

    /**
     * 服务器出错的回调
     */
    open fun onFail(error: String, code: Int) {
        onFail("", error, code)
    }

    /**
     * 服务器出错的回调
     */
    open fun onFail(body: String, error: String, code: Int) {}

    /**
     * 校验响应是否成功
     */
    private fun validateResponse(response: Response): Boolean {
        return response.isSuccessful
    }
}
