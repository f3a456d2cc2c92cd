/*
 * Sets the callbacks on a school-detail query: success goes through SchoolDetailSuccessHandler to
 * onDetail, and failure shows a toast.
 */
package ui.major_list

import http.api.QueryData
import model.SchoolDetailResp

/**
 * 学校详情请求配置器
 * @param onDetail 详情成功回调
 */
class SchoolDetailRequestConfigurer(
    val onDetail: (SchoolDetailResp) -> Unit
) : (QueryData<SchoolDetailResp>) -> Unit {

    override fun invoke(p1: QueryData<SchoolDetailResp>) {
        p1.onSuccessFun = SchoolDetailSuccessHandler(this)
        p1.onFailFun = ErrorToastHandler
    }

}
