/*
 * Passes a successful school-detail result to the configurer's onDetail callback.
 */
package ui.major_list

import http.api.BaseResponse
import model.SchoolDetailResp

/**
 * 学校详情成功回调处理器
 * @param detailHandler 详情处理器
 */
class SchoolDetailSuccessHandler(private val detailHandler: SchoolDetailRequestConfigurer) :
    (SchoolDetailResp?, BaseResponse<SchoolDetailResp>) -> Unit {

    override fun invoke(schoolDetailResp: SchoolDetailResp?, response: BaseResponse<SchoolDetailResp>) {
        // A null detail is dropped, so onDetail only ever receives a real value.
        schoolDetailResp?.let { detailHandler.onDetail(it) }
    }
}
