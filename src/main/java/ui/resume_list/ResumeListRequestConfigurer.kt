/*
 * Wires a resume-list query: success stores the maximum resume count and replaces the list in the
 * view model, failure shows a toast, and both paths end with onComplete.
 */
package ui.resume_list

import http.api.QueryData
import model.ResumeListResp
import util.toast

/**
 * 简历列表请求的成功和失败回调
 */
internal class ResumeListRequestConfigurer(
    private val viewModel: ResumeListViewModel,
    private val onComplete: () -> Unit,
) : (QueryData<ResumeListResp>) -> Unit {
    override fun invoke(queryData: QueryData<ResumeListResp>) {
        configureRequest(queryData)
    }

    fun configureRequest(queryData: QueryData<ResumeListResp>) {
        queryData.setOnSuccessFun { it, _ ->
            val num = it?.maxResumeNum ?: 0
            viewModel.maxNumLiveData.setValue { num }
            it?.list?.apply {
                viewModel.dataLiveData.setValueProperty(ReplaceListAction(this))
            }
            onComplete()
        }
        queryData.setOnFailFun { it, _ ->
            toast(it)
            onComplete()
        }
    }
}
