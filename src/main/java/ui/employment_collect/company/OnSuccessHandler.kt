/*
 * On success, ignores both the data and the response and only runs the builder's loadAction.
 */
package ui.employment_collect.company

import http.api.BaseResponse

/**
 * 请求成功的方法引用
 */
class OnSuccessHandler(
    private val parent: CompanyRequestBuilder
) : Function2<Any?, BaseResponse<Any>, Unit> {
    override fun invoke(
        data: Any?,
        baseResponse: BaseResponse<Any>
    ) {
        parent.loadAction()
    }
}
