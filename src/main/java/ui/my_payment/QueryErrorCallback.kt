/*
 * Turns a query failure into a call to the configurator's errorHandler with the message alone.
 */
package ui.my_payment

/**
 * 查询失败回调
 */
class QueryErrorCallback(
    private val owner: QueryConfigurator
): (String, Int) -> Unit{

    override fun invoke(error: String, code: Int) {
        // The numeric code is not forwarded.
        onError(error, code)
    }

    /**
     * 失败回调处理
     */
    private fun onError(error: String, code: Int){
        // 交给errorHandler处理错误
        owner.errorHandler(error)
    }
}
