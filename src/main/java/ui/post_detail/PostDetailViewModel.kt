/*
 * Runs the job-detail requests. Each method pairs an apiStores call with a configurator object
 * that holds the caller's callbacks and hands both to http, so results come back only through
 * those callbacks.
 */
package ui.post_detail

import api.ApiService
import model.JobDetail
import model.ResumeListInfo
import unnamed.MainBaseViewModel

class  PostDetailViewModel : MainBaseViewModel() {
    fun getJobInfo(jobId: Int, success: (JobDetail?) -> Unit, fail: (String) -> Unit) {
        http(
            apiStores.getJobInfo(jobId),
            JobDetailQueryConfigurator(success, fail)
        )
    }

    /**
     * The parameters arrive as resumeId then jobId, but the API call takes jobId first. Keep this
     * order when changing either side.
     */
    fun deliver(resumeId: Int, jobId: Int, success: () -> Unit, fail: (String) -> Unit) {
        http(
            apiStores.deliver(jobId
                , resumeId),
            RefreshQueryConfigurator(success, fail)
        )
    }

    /**
     * The callback receives two nullable lists and a flag, as ResumeListHttpConfig supplies them.
     */
    fun getResumeList(getResumeListSuc: (ArrayList<String>?, ArrayList<ResumeListInfo>?, Boolean) -> Unit) {
        http(
            apiStores.getDeliverResumeList(),
            ResumeListHttpConfig(getResumeListSuc)
        )
    }

    //取消职位收藏
    fun cancelJobCollect(jobId: Int, sucFun: () -> Unit, failFun: (String) -> Unit) {
        http(
            apiStores.deleteJob(jobId),
            ActionQueryConfigurator(sucFun, failFun)
        )
    }

    //职位收藏
    fun jobCollect(jobId: Int, sucFun: () -> Unit, failFun: (String) -> Unit) {
        http(
            apiStores.collectJob(jobId),
            DetailHttpConfig(sucFun, failFun)
        )
    }
}
