/*
 * Handles every proxied interface call by building a BaseRequest from the method's annotations and
 * filling its ApiData from the call arguments.
 */
package http

import http.request.BaseRequest

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class ServiceInvocationHandler(private val baseUrl: String) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): BaseRequest<Any> {
        return CreateServiceFactory.getRequestType<Any>(baseUrl, method) {
            CreateServiceFactory.getRequestParams(method, args, this)
        }
    }
}
