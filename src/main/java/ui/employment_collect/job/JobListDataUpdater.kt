package ui.employment_collect.job

import model.CollectJobListInfo
import model.CollectJobListResp

// 列表 LiveData setValue 内部 Function1
internal class JobListDataUpdater(private val handler: JobListResponseHandler, private val resp: CollectJobListResp?): Function1<MutableList<CollectJobListInfo>, Unit>{
    override fun invoke(jobs: MutableList<CollectJobListInfo>) = applyJobs(jobs)

    private fun applyJobs(jobs: MutableList<CollectJobListInfo>){
        // Page 1 is a refresh, so old rows are dropped.
        if (handler.loader.pageNumber == 1) jobs.clear()

        val list = handler.loader.viewModel.dealData(resp?.data)
        jobs.addAll(list)
        // Loaded 20 with total 20 means no more; a null resp gives total 0, so true. The title row
        // above the invalid jobs is no job.
        val isNoMore = (handler.loader.viewModel.dataLiveData.value?.count { it.currType != CollectJobListInfo.TITLE_TYPE } ?: 0) >= (resp?.total ?: 0)
        handler.loader.dataCallback(isNoMore)
        handler.loader.completeCallback()
    }
}
