package http.api

//存储api请求中的参数
class QueryData<R> {

    //数据获取标记
    var tag: Any? = null
    //设置成功的回调
    var onSuccessFun: ((R, BaseResponse<R>) -> Unit)? = null
    //设置缓存的回调
    var onCacheFun: ((R, BaseResponse<R>) -> Unit)? = null
    //设置失败的回调
    var onFailFun: ((String, Int) -> Unit)? = null
    //加载无网络视图的回调
    var onLoadNoNetViewFun: (() -> Unit)? = null

    /** Same as onSuccessFun. */
    var onSuccess: ((R, BaseResponse<R>) -> Unit)?
        get() = onSuccessFun
        set(value) {
            onSuccessFun = value
        }
    /** Called with the message after onFailFun. */
    var onError: ((String) -> Unit)? = null
    /** Called last, after success or failure. */
    var onFinish: (() -> Unit)? = null

    // The setters below are for Kotlin callers, which cannot call a property's JVM setter.
    @JvmName("onSuccessFun")
    fun setOnSuccessFun(function: (R, BaseResponse<R>) -> Unit) {
        onSuccessFun = function
    }

    @JvmName("onCacheFun")
    fun setOnCacheFun(function: (R, BaseResponse<R>) -> Unit) {
        onCacheFun = function
    }

    @JvmName("onFailFun")
    fun setOnFailFun(function: (String, Int) -> Unit) {
        onFailFun = function
    }

    @JvmName("onLoadNoNetViewFun")
    fun setOnLoadNoNetViewFun(function: () -> Unit) {
        onLoadNoNetViewFun = function
    }

    /** Success with the data only. */
    fun onSuccess(function: (R) -> Unit) {
        onSuccessFun = { data, _ -> function(data) }
    }

    /** Failure with the message only. */
    fun onFail(function: (String) -> Unit) {
        onFailFun = { error, _ -> function(error) }
    }

    /** onFail { error, code -> }: a member extension, so onFail { it } stays the one above. */
    fun QueryData<R>.onFail(function: (String, Int) -> Unit) {
        onFailFun = function
    }

    /** Failure with the message only. */
    fun onFailed(function: (String) -> Unit) {
        onFailFun = { error, _ -> function(error) }
    }
}
