/*
 * Attaches success and failure handlers to a query: success runs loadAction with no arguments, and
 * failure passes only the message to failAction.
 */
package ui.employment_collect.company

import http.api.QueryData

/**
 * 配置QueryData回调的方法引用
 */
class CompanyRequestBuilder(
    internal val loadAction: Function0<Unit>,
    internal val failAction: Function1<String, Unit>
) : Function1<QueryData<Any>, Unit> {
    override fun invoke(queryData: QueryData<Any>) {
        // Both handlers keep this builder and read its actions when the query reports back.
        queryData.setOnSuccessFun(OnSuccessHandler(this))
        queryData.setOnFailFun(OnFailHandler(this))
    }
}
