/*
 * Sends the job-expectation requests. Each method issues one API call through http and passes the
 * caller's callbacks to a configurer object built for that call.
 */
package ui.job_expect

import model.ApplyStatus
import model.ResumeDetail
import unnamed.MainBaseViewModel

class JobExpectViewModel : MainBaseViewModel() {

    /**
     * 获取求职状态列表
     */
    fun getApplyStatus(getInfoSuc:(List<String>, List<ApplyStatus>)->Unit) {
        http(
            getApiStores().getApplyStatus(),
            ApplyStatusQueryConfigurer(getInfoSuc)
        )
    }

    /**
     * 修改简历-求职期望
     */
    fun editResumeExpect(resp: ResumeDetail, submitSuc: ()->Unit, submitFail:(String)->Unit){
        http(
            getApiStores().editResumeExpect(resp),
            QueryConfigurer(submitSuc, submitFail)
        )
    }

}
