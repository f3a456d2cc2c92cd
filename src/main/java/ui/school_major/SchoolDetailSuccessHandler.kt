/*
 * Handles a successful SchoolDetail response by passing the detail to the configurer's callback.
 */
package ui.school_major

import http.api.BaseResponse
import model.SchoolDetail

// SchoolDetail查询成功Lambda
internal class SchoolDetailSuccessHandler(
    private val owner: SchoolDetailQueryConfigurer
) : (SchoolDetail?, BaseResponse<SchoolDetail>) -> Unit {
    override fun invoke(schoolDetail: SchoolDetail?, response: BaseResponse<SchoolDetail>) {
        // A null detail is dropped, so the callback never receives null.
        schoolDetail?.let { owner.callback(it) }
    }
}
