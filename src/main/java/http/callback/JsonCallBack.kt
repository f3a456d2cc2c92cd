/*
 * Parses the response text into T with Gson and sends it to onSuccess through doInUIThread,
 * together with the raw text and the token header; any exception while parsing goes to failed.
 */
package http.callback

import com.google.gson.Gson
import http.api.BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Headers
import util.coroutines.doInUIThread

abstract class JsonCallBack<T>(type: Type? = null) : AbstractCallBack<T>(type) {

    override fun onCacheResponse(response: T?) {}

    override fun succeed(responseData: String, headers: Headers) {
        try {
            val bean: T
            if (type == null) {
                // With no explicit type, T is the first type argument of the direct superclass, so
                // object : JsonCallBack<User>() gives User; an argument like List<User> fails the
                // Class cast and ends in failed.
                val genType = javaClass.genericSuperclass
                val type = (genType as ParameterizedType).actualTypeArguments[0] as Class<T>
                bean = Gson().fromJson(responseData, type)
            }else{
                bean = Gson().fromJson<T>(responseData, type)
            }
            if (bean is BaseResponse<*>)
                bean.json = responseData
            val token = headers["token"]
            doInUIThread { onSuccess(bean, responseData, token) }
        } catch (e: Exception) {
            failed(e)
        }
    }

    /**
     * 返回成功数据
     *
     * @param json
     */
    abstract fun onSuccess(response: T, json: String, token: String?)
}
