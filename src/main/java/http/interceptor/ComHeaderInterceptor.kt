/*
 * Passes each request down the chain unchanged and returns its response.
 */
package http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ComHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
