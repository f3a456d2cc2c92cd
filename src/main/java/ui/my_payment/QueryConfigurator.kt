/*
 * Wires a generic query so that success calls loader, whatever the body, and failure passes the
 * message to errorHandler.
 */
package ui.my_payment

import http.api.QueryData

/**
 * 支付查询数据配置器
 */
class QueryConfigurator(
    val loader: () -> Any,
    val errorHandler: (String) -> Any
): (QueryData<Any>) -> Unit{

    override fun invoke(data: QueryData<Any>) {
        configure(data)
    }

    /**
     * 配置查询数据
     */
    private fun configure(data: QueryData<Any>){
        // The callbacks keep a reference to this configurator.
        data.setOnSuccessFun(QuerySuccessCallback(this))
        data.setOnFailFun(QueryErrorCallback(this))
    }
}
