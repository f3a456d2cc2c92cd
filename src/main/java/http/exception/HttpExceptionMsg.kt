/*
 * Messages passed to onFail; the 404, 500 and default texts are the same.
 */
package http.exception

interface HttpExceptionMsg {

    companion object{
        //请求出错时候的提示语
        val MSG_404 = "服务器异常，请稍后再试!"
        val MSG_500 = "服务器异常，请稍后再试!"
        val MSG_DEFAULT = "服务器异常，请稍后再试!"
        val MSG_JSON_PARSE = "数据解析错误!"
        val MSG_NET = "网络不给力,请稍后重试!"
    }
}
