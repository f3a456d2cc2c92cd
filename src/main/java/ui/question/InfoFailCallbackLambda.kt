/*
 * Adapter that hands only the error text on to the configurer's onFail.
 */
package ui.question

/**
 * 请求失败回调，转发错误信息
 *
 * code 参数未使用
 */
internal class InfoFailCallbackLambda(private val configurer: HandInRequestConfig) {
    fun handleInfoFail(error: String, code: Int) {
        configurer.onFail(error)
    }
}
