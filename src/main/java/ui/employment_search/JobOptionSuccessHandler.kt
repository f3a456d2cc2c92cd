/*
 * Turns a job-option response into two flat filter lists for the search screen and hands them to
 * the callback of the owning QuerySetup. Job-side option groups go into the first list and
 * company-side groups into the second. Each non-empty group adds a title row built by the view
 * model's createTileType, followed by one entry per option. A null payload means the callback is
 * never invoked.
 */
package ui.employment_search

import http.api.BaseResponse

import model.JobOption
import model.JobOptionDetail
import model.PostSearchListInfo

class JobOptionSuccessHandler(val parent: QuerySetup):(JobOption?,BaseResponse<JobOption>)->Unit{
    override fun invoke(data: JobOption?, response: BaseResponse<JobOption>) {
        val postSearchList = ArrayList<PostSearchListInfo>()
        val companySearchList = ArrayList<PostSearchListInfo>()
        // Null or empty groups add nothing, not even a title row.
        data?.let {
            if (!data.eduList.isNullOrEmpty()) {
                postSearchList.add(parent.model.createTileType("学历要求"))
                // Option entries get currType 2, carry their group label in type, and keep their
                // position within the source group in listIndex. For example, a group of three
                // options gives a title row plus entries with listIndex 0, 1 and 2.
                data.eduList.forEachIndexed { index, obj: JobOptionDetail ->
                    PostSearchListInfo().let {
                        it.currType=2
                        it.type="学历要求"
                        it.detail=obj
                        it.listIndex=index
                        postSearchList.add(it)
                    }
                }
            }
            if (!data.salaryList.isNullOrEmpty()) {
                postSearchList.add(parent.model.createTileType("薪资待遇"))
                data.salaryList.forEachIndexed { index, obj: JobOptionDetail ->
                    PostSearchListInfo().let{
                        it.currType=2
                        it.type="薪资待遇"
                        it.detail=obj
                        it.listIndex=index
                        postSearchList.add(it)
                    }
                }
            }
            if (!data.workExpList.isNullOrEmpty()) {
                postSearchList.add(parent.model.createTileType("经验要求"))
                data.workExpList.forEachIndexed{ index, obj: JobOptionDetail ->
                    PostSearchListInfo().let{
                        it.currType=2
                        it.type="经验要求"
                        it.detail=obj
                        it.listIndex=index
                        postSearchList.add(it)
                    }
                }
            }
            // Company groups fill the second list, in the same title-then-entries shape.
            if (!data.corpScale.isNullOrEmpty()) {
                companySearchList.add(parent.model.createTileType("企业规模"))
                data.corpScale.forEachIndexed{  index, value: JobOptionDetail ->
                    PostSearchListInfo().let{
                        it.currType=2
                        it.type="企业规模"
                        it.detail=value
                        it.listIndex=index
                        companySearchList.add(it)
                    }
                }
            }
            if (!data.corpFinance.isNullOrEmpty()) {
                companySearchList.add(parent.model.createTileType("融资阶段"))
                data.corpFinance.forEachIndexed{ index, value: JobOptionDetail ->
                    PostSearchListInfo().let{
                        it.currType=2
                        it.type="融资阶段"
                        it.detail=value
                        it.listIndex=index
                        companySearchList.add(it)
                    }
                }
            }
            // Called even when both lists are empty, as long as data is non-null.
            parent.callback(postSearchList,companySearchList)
        }
    }
}
