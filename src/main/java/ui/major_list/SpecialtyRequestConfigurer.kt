package ui.major_list

import http.api.QueryData
import model.SchoolSpecialtyResp

/**
 * 学校专业请求配置器
 * @param viewModel 专业列表viewmodel
 * @param page 页码
 * @param onComplete 完成回调
 * @param onError 失败回调
 */
class SpecialtyRequestConfigurer(
    val viewModel: MajorListViewModel,
    val page: Int, val onComplete: (Boolean) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<SchoolSpecialtyResp>) -> Unit {

    override fun invoke(p1: QueryData<SchoolSpecialtyResp>) {
        // Both handlers keep this configurer, reading page to replace or append and calling
        // onComplete or onError.
        p1.onSuccessFun = SpecialtyResponseHandler(this)
        p1.onFailFun = SpecialtyErrorHandler(this)
    }
}
