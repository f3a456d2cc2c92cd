/*
 * Handles a company-list response by merging it into the view model's list through ListMerger;
 * building the handler also installs its error handler on the same query.
 */
package ui.employment_collect.company

import http.api.BaseResponse
import http.api.QueryData
import model.CompanyListResp

/**
 * 处理成功回调的方法引用
 */
class OnListSuccessHandler(
    internal val parent: CompanyListRequestConfig,
    private val query: QueryData<CompanyListResp>
) : Function2<CompanyListResp?, BaseResponse<CompanyListResp>, Unit> {
    /**
     * Constructing this handler replaces the query's fail callback, so it has to exist before the
     * query reports back for errors to reach the config.
     */
    init {
        // 设置失败回调
        query.setOnFailFun(OnErrorHandler(this))
    }

    /**
     * Merges the response into the list.
     */
    override fun invoke(
        dat: CompanyListResp?,
        roles: BaseResponse<CompanyListResp>
    ) {
        // 更新数据列表
        parent.viewModel.dataLiveData.setValueProperty(
            ListMerger(this, dat)
        )
    }
}
