/*
 * Configures a SchoolDetail query so that success hands a non-null detail to callback and failure
 * shows the message as a toast.
 */
package ui.school_major

import http.api.QueryData
import model.SchoolDetail

// QueryData SchoolDetail响应处理Lambda
internal class SchoolDetailQueryConfigurer(val callback: (SchoolDetail) -> Unit) : (QueryData<SchoolDetail>) -> Unit {
    override fun invoke(it: QueryData<SchoolDetail>) {
        it.setOnSuccessFun(SchoolDetailSuccessHandler(this))
        it.setOnFailFun(ToastErrorHandler)
    }
}
