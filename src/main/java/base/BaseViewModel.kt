package base

import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.xuexiang.rxutil2.rxjava.DisposablePool
import http.CreateServiceFactory
import http.OkHttpUtil
import http.api.BaseResponse
import http.api.QueryData
import http.callback.JsonCallBack
import http.exception.HttpExceptionCode
import http.request.BaseRequest
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import user.HyUserUtil

/**
 * apiStores is created once per instance from the service class and base URL.
 */
abstract class BaseViewModel<R> : ViewModel {
    protected val apiStores: R

    constructor(rClass: Class<R>, baseUrl: String) {
        apiStores = CreateServiceFactory.createService(rClass, baseUrl)
    }

    /**
     * 取消 网络请求 rx等
     */
    protected override fun onCleared() {
        super.onCleared()
        isCancelHttp()
        disposeRx(viewModelTag)
    }

    /**
     * 取消 网络请求
     */
    fun isCancelHttp(isCancel: Boolean = true) {
        if (isCancel) {
            OkHttpUtil.getInstance().cancelTag(viewModelTag)
        }
    }

    /**
     * 取消 Rx请求
     */
    fun disposeRx(tagName: String = viewModelTag) {
        DisposablePool.get().remove(tagName)
    }
    /**
     * 添加 Rx 事件（接收者）到 Rx 池子内
     * @param tagName 指定一个自定义名称 进行添加
     */
    fun Disposable.addPool(tagName: String = viewModelTag) {
        DisposablePool.get().add(this, tagName)
    }
    /**
     * 获取当前ViewModel的Tag
     */
    private val viewModelTag: String
        get() = this.javaClass.name + "-tag"

    /**
     * ApiService for Kotlin callers, which cannot call apiStores' JVM getter by name.
     */
    @JvmName("apiStoresOf")
    fun getApiStores(): R = apiStores

    /**
     * getApiStores<ApiService>(): the same service under the type the caller names.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <S> BaseViewModel<*>.getApiStores(): S = this@BaseViewModel.apiStores as S

    /**
     * Http请求
     * @param call  请求体
     * @param configurer 回调
     * The request may declare its answer or its data nullable (BaseResponse<T?>?); the callbacks
     * get T, and a null data is passed on as it is.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> http(call: BaseRequest<out BaseResponse<T?>?>, configurer: QueryData<T>.() -> Unit) {
        val request = call as BaseRequest<BaseResponse<T>>
        val queryData = QueryData<T>()
        // The default tag is set before the caller's block runs, so the block can replace it.
        // Setting it to null leaves the request untagged, and onCleared then cannot cancel it.
        queryData.tag = viewModelTag
        queryData.configurer()
        queryData.tag?.let {
            request.tag(it)
        }
        request.executeCallBack(object : JsonCallBack<BaseResponse<T>>(request.returnType) {

            override fun onSuccess(t: BaseResponse<T>, json: String, token: String?) {
                t.run {
                    // A body code other than 200 counts as failure even when the transport
                    // succeeded.
                    if (code != 200) {
                        //请登录
                        if (code == 408 || code == 401) {
                            HyUserUtil.get().logout()
                        }
                        queryData.onFailFun?.invoke(message, code)
                        queryData.onError?.invoke(message)
                    } else {
                        queryData.onSuccessFun?.invoke(data as T, this)
                    }
                }
                queryData.onFinish?.invoke()
            }
            override fun onCacheResponse(response: BaseResponse<T>?) {
                // Only cached responses with code 200 reach onCacheFun; others are dropped without
                // a callback.
                response?.takeIf {
                    it.code == 200
                }?.apply {
                    queryData.onCacheFun?.invoke(data as T,response)
                }
            }


            override fun onFail(body: String, error: String, code: Int) {
                // A timeout fires onLoadNoNetViewFun first and then onFailFun as well.
                if (code == HttpExceptionCode.NET_TIME_OUT) {
                    queryData.onLoadNoNetViewFun?.invoke()
                }
                queryData.onFailFun?.invoke(error, code)
                queryData.onError?.invoke(error)
                queryData.onFinish?.invoke()
            }
        })
    }

    /**
     * http(service = request) { }: the same request under the parameter name those callers use.
     */
    protected fun <T> BaseViewModel<*>.http(service: BaseRequest<out BaseResponse<T?>?>, function: QueryData<T>.() -> Unit) =
        this@BaseViewModel.http(service, function)

    /**
     * request.http { }: the request first, its callbacks after.
     */
    @JvmName("httpRequest")
    protected fun <T> BaseRequest<out BaseResponse<T?>?>.http(configurer: QueryData<T>.() -> Unit) =
        this@BaseViewModel.http(this, configurer)

    /**
     * Old-style request: the answer is read as BaseResponse of the callback's own type argument.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> http(call: BaseRequest<*>, callback: SingleHttpRequest<T>) {
        val dataType = (callback.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        call.returnType = TypeToken.getParameterized(BaseResponse::class.java, dataType).type
        http(call as BaseRequest<BaseResponse<T?>?>) {
            onSuccessFun = { data, _ -> callback.onSucceeded(data) }
            onFailFun = { error, code -> callback.onFailure(code, error) }
        }
    }
}
