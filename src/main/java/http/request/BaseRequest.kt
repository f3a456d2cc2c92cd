/*
 * Holds the shared state of one HTTP call: a request builder seeded with the url, an optional tag,
 * the params map and a cache flag. Subclasses override params to shape the builder, then call the
 * base params to record the map. executeCallBack applies the tag, builds the request and enqueues
 * it. If cache() was called first, it hands the callback a cached value before the network result
 * arrives.
 */
package http.request

import cache.ACache
import com.google.gson.Gson
import http.OkHttpUtil
import http.callback.JsonCallBack
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import util.MD5Utils
import util.extended.application

abstract class BaseRequest<T> internal constructor(protected val url: String) {

    private var isNeedCache : Boolean = false
    private var params: HashMap<String, String>? = null
    /**
     * 返回数据类型
     */
    var returnType: Type? = null
    protected var builder: Request.Builder = Request.Builder().url(url)
    private var okHttpClient: OkHttpClient
    private var tag : Any? = null
    /**
     * Set only by getCache, so it stays empty unless cache() was called before executeCallBack;
     * succeed receives it either way.
     */
    private var cacheKey : String = ""

    init {
        okHttpClient = OkHttpUtil.getInstance().okHttpClient
    }

    open fun params(params: HashMap<String, String>): BaseRequest<T> {
        this.params = params
        return this
    }

    fun headers(headers: HashMap<String, String>): BaseRequest<T> {
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
        return this
    }

    fun executeCallBack(jsonCallBack: JsonCallBack<T>){
        if (isNeedCache){
            jsonCallBack.onCacheResponse(getCache())
        }
        okHttpClient.newCall(builder.apply {
            tag?.let {
                tag(it)
            }
        }.build()).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                // Cancelled calls are not reported as failures.
                if (!call.isCanceled()){
                    jsonCallBack.failed(e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                response.body.toString()
                jsonCallBack.succeed(isNeedCache,cacheKey,response)
            }
        })
    }

    private fun getCache(): T? {
        // The key is the url plus each param in HashMap iteration order: url u with {a=1} gives
        // "u.a.1" before MD5 hashing.
        var key = url
        this.params?.let {
            for ((key1, value) in it) {
                key += ".$key1.$value"
            }
        }

        cacheKey = MD5Utils.MD5(key)
        val result = ACache.get(application).getAsString(cacheKey)
        result?.let {
            // Returns null when nothing is cached or returnType is unset.
            returnType?.let {
                return Gson().fromJson(result,returnType)
            }
        }
        return null
    }

    fun tag(tag : Any) : BaseRequest<T>{
        this.tag = tag
        return this
    }

    fun cache() : BaseRequest<T>{
        this.isNeedCache = true
        return this
    }

}
