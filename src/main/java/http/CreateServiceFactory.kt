/*
 * Builds implementations of service interfaces with a dynamic proxy, so every interface call goes
 * to ServiceInvocationHandler. getRequestType reads the method's annotations to choose the URL,
 * HTTP method, host, caching and common data, then creates the request. It runs the supplied
 * block, which calls getRequestParams to fill ApiData from the parameter annotations, before
 * common params and heads are merged. The returned request's returnType comes from the method's
 * generic return type.
 */
package http

import http.annotation.Body
import http.annotation.CACHE
import http.annotation.COMMON_DATA
import http.annotation.Field
import http.annotation.FileField
import http.annotation.FileListField
import http.annotation.GET
import http.annotation.HOST
import http.annotation.POST
import http.api.ApiData
import http.api.getBaseApiData
import http.request.BaseRequest
import base.CommApplication
import util.extended.toJson

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

class CreateServiceFactory {

    companion object {

        /**
         * The cast is unchecked, and clazz must be an interface, as Proxy requires.
         */
        fun <T> createService(clazz: Class<T>, baseUrl: String): T {
            @Suppress("UNCHECKED_CAST")
            return Proxy.newProxyInstance(
                clazz.classLoader, arrayOf(clazz),
                ServiceInvocationHandler(baseUrl = baseUrl)
            ) as T
        }

        /**
         * Parameter annotations are matched to args by position i. A Field adds args[i] as text,
         * so a null argument becomes the string "null".
         */
        fun getRequestParams(method: Method, args: Array<Any?>?, apiData: ApiData) {
            val arry = method.parameterAnnotations
            for (i in 0 until arry.size) {
                val annotations = arry[i]
                for (anno in annotations) {
                    when (anno) {
                        is Field -> {
                            val key = anno.param
                            apiData.params {
                                put(key, args?.get(i).toString())
                            }
                        }
                        is FileField -> {
                            apiData.file = args?.get(i) as File
                        }
                        is FileListField -> {
                            @Suppress("UNCHECKED_CAST")
                            apiData.fileList = args?.get(i) as List<File>
                        }
                        is Body -> {
                            // A String body is used as is, any other value is serialized with
                            // toJson, and null stays null.
                            val data = args?.get(i)
                            if (data is String) {
                                apiData.bodyData = data
                            } else {
                                apiData.bodyData = data?.toJson()
                            }
                        }
                    }
                }
            }
        }

        fun <T> getRequestType(
            baseUrl: String,
            method: Method,
            block: ApiData.() -> Unit
        ): BaseRequest<T> {
            var url = ""
            var host = baseUrl
            // With no POST or GET annotation, the request defaults to POST with an empty url.
            var methodFunc = HttpMethod.POST
            var cache = false
            var addCommon = false
            method.annotations.forEach {
                when (it) {
                    is POST -> {
                        url = it.url
                        methodFunc = HttpMethod.POST
                    }
                    is GET -> {
                        url = it.url
                        methodFunc = HttpMethod.GET
                    }
                    is CACHE -> {
                        cache = it.value
                    }
                    is HOST -> {
                        // A HOST annotation replaces baseUrl for this method only.
                        host = it.host
                    }
                    is COMMON_DATA -> {
                        addCommon = true
                    }
                }
            }
            val request = getBaseApiData<T>(host, url) {
                this.method = methodFunc
                block.invoke(this)
                // Common params and heads are put only after the block has filled in the parameter
                // values.
                if (addCommon) {
                    params {
                        for ((key, value) in CommApplication.get().getCommonParams()) {
                            put(key, value)
                        }
                    }
                    heads {
                        for ((key, value) in CommApplication.get().getCommonHeads()) {
                            put(key, value)
                        }
                    }
                }
            }
            if (cache) {
                request.cache()
            }
            // Takes the first type argument of the generic return type, so BaseRequest<User> gives
            // User. A return type that is not parameterized makes this cast throw.
            val resultType = (method.genericReturnType as ParameterizedType).actualTypeArguments
            request.returnType = resultType[0]
            return request
        }
    }
}
