/*
 * Turns params into a query string appended to the url. An empty map leaves the url untouched, but
 * the base class still records it.
 */
package http.request

import java.net.URLEncoder
import java.util.HashMap

class GetRequest<T>(url : String) : BaseRequest<T>(url){

    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        if (params.isNotEmpty()){
            this.builder.url(setGetParams(url,params))
        }
        super.params(params)
        return this
    }

    /**
     * A url "h/p" with {a=1,b=2} gives "h/p?a=1&b=2". Keys are appended as is; values are
     * URL-encoded.
     */
    private fun setGetParams(url : String,params: HashMap<String, String>): String {
        /**
         * 把params 按规则拼接到url 后面
         */
        val stringBuilder = StringBuilder(url).append("?")
        // Pairs follow HashMap iteration order, not the caller's insertion order.
        for ((key, value) in params) {
            stringBuilder.append(key + "=" + URLEncoder.encode(value, "UTF-8") + "&")
        }
        val tempParams = stringBuilder.toString()

        // Every appended pair ends in "&", so for a non-empty map the last character is always
        // dropped.
        return if (tempParams.endsWith("&")){
            stringBuilder.subSequence(0,stringBuilder.lastIndex).toString()
        }else{
            stringBuilder.toString()
        }
    }
}
