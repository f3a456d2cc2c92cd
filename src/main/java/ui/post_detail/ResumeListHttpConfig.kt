/*
 * Configures a resume-list query when invoked: success goes to a ResumeListSuccessHandler, which
 * is given this config and its onLoaded callback, and failures show the message as a toast.
 */
package ui.post_detail

import http.api.QueryData
import model.ResumeListInfo

/**
 * 简历列表HTTP配置类
 */
class ResumeListHttpConfig(val onLoaded: (ArrayList<String>?, ArrayList<ResumeListInfo>?, Boolean) -> Unit) : (QueryData<List<ResumeListInfo>>) -> Unit {
    override fun invoke(http: QueryData<List<ResumeListInfo>>) = configure(http)

    fun configure(http: QueryData<List<ResumeListInfo>>) {
        http.setOnSuccessFun(ResumeListSuccessHandler(this))
        http.setOnFailFun(ToastErrorHandler::showErrorToast)
    }

}
