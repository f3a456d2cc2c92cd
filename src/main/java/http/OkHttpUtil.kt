/*
 * Holds a single, lazily created OkHttpClient with a common-header network interceptor and
 * 30-second read, write and connect timeouts. cancelTag cancels queued and running calls whose
 * request tag equals the given tag. get and post only create request objects.
 */
package http

import http.interceptor.ComHeaderInterceptor
import http.request.GetRequest
import http.request.PostRequest

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.OkHttpClient

class OkHttpUtil {

    val okHttpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()

        //添加请求头拦截器
        builder.addNetworkInterceptor(ComHeaderInterceptor())

        //设置响应超时
        builder.readTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
        builder.connectTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)

        okHttpClient = builder.build()
    }

    /**
     * 根据Tag取消请求
     */
    fun cancelTag(tag: Any) {
        val dispatcher = okHttpClient.dispatcher
        // Queued calls are scanned before running ones, and the subscription runs synchronously
        // over snapshots of both lists.
        Observable.concat(
            Observable.fromIterable<Call>(dispatcher.queuedCalls()),
            Observable.fromIterable<Call>(dispatcher.runningCalls())
        )
            .filter(TagPredicate(tag))
            .subscribe(CallCanceler)
    }

    /**
     * 公共参数
     */
    fun addCommonParam(function: HashMap<String, String>.() -> Unit): HashMap<String, String> {
        // Builds a fresh map on each call, and nothing is stored on the client.
        return HashMap<String, String>().apply { function.invoke(this) }
    }

    /**
     * 公共头
     */
    fun addCommonHead(function: HashMap<String, String>.() -> Unit): HashMap<String, String> {
        return HashMap<String, String>().apply { function.invoke(this) }
    }

    companion object {

        /**
         * 超时秒数
         */
        private const val DEFAULT_SECONDS: Long = 30

        val instance: OkHttpUtil
            get() = InstanceHolder.getInstance()

        /** Same as instance, for Kotlin callers that write getInstance(). */
        @JvmName("obtainInstance")
        fun getInstance(): OkHttpUtil = InstanceHolder.getInstance()

        fun <T> get(url: String): GetRequest<T> {
            return GetRequest(url)
        }

        fun <T> post(url: String): PostRequest<T> {
            return PostRequest(url)
        }
    }

    private object InstanceHolder {
        /**
         * lazy is synchronized by default, so concurrent first calls still build only one
         * instance.
         */
        private val lazyInstance = lazy { OkHttpUtil() }

        fun getInstance(): OkHttpUtil {
            return lazyInstance.value
        }
    }
}
