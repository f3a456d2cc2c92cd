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

}
