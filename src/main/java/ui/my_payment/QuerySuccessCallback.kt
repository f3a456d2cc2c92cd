/*
 * On query success, calls the configurator's loader without passing it the body or the response.
 */
package ui.my_payment

import http.api.BaseResponse

/**
 * 查询成功回调
 */
class QuerySuccessCallback(
    private val owner: QueryConfigurator
): (Any?, BaseResponse<Any>) -> Unit{

    override fun invoke(body: Any?, response: BaseResponse<Any>) {
        // Whatever the loader returns is discarded.
        onSuccess(body, response)
    }

    /**
     * 成功回调处理
     */
    private fun onSuccess(body: Any?, response: BaseResponse<Any>){
        // 调用loader
        owner.loader()
    }
}
