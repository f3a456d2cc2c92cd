/*
 * Holds the collected-job list state: the current page, the flattened rows the adapter shows, and
 * two fields that track the invalid-job section. getJobList requests one 15-item page for the
 * current page number, dealData turns server jobs into rows, and removeListData keeps the section
 * title in step with deletions. isHasTitle and invalidCount persist across pages, and only refresh
 * resets them.
 */
package ui.employment_collect.job

import base.BaseLiveData
import model.CollectJobListInfo
import model.EmploymentJobDetail
import unnamed.MainBaseViewModel

class JobViewModel : MainBaseViewModel() {
    /**
     * Created once in init; the fragment hands this same instance to the adapter and listeners.
     */
    val dataLiveData = BaseLiveData<MutableList<CollectJobListInfo>>()

    val pageLiveData = BaseLiveData<Int>()

    /**
     * Number of invalid rows added and not yet removed; when it reaches zero, the title row can
     * go.
     */
    private var invalidCount = 0

    /**
     * True once a title row has been added, so later pages add no second title.
     */
    private var isHasTitle = false

    init {
        pageLiveData.setValue { 1 }

        dataLiveData.setValue { mutableListOf() }
    }

    fun getJobList(
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // Falls back to page 1 when unset; 15 is also the size the fragment's end check compares
        // against.
        val currentPage = pageLiveData.value ?: 1

        http(
            apiStores.getCollectJobList(currentPage, 15),
            JobRequestBuilder(
                this,
                currentPage,
                loadDataSuccess,
                refreshComplete,
                loadDataFail
            )
        )
    }

    // item types: 1 = valid job, 2 = invalid job, 3 = title above the invalid jobs
    internal fun dealData(data: List<EmploymentJobDetail>?): List<CollectJobListInfo> {
        // For jobs flagged [null, 1, 1] with no title yet, the result is [valid, title, invalid,
        // invalid] and invalidCount rises by 2.
        val dealData = ArrayList<CollectJobListInfo>()
        data?.forEach { origin ->
            val invalid = origin.isInvalid
            // An isInvalid of null, or of any value other than 1, counts as valid.
            if (invalid == null || invalid != 1) {
                val valid = CollectJobListInfo().apply {
                    currType = 1
                    jobInfo = origin
                }

                dealData.add(valid)
            } else {
                if (!isHasTitle) {
                    dealData.add(CollectJobListInfo().apply {
                        currType = 3
                    })
                    isHasTitle = true
                }

                val invalidItem = CollectJobListInfo().apply {
                    currType = 2
                    jobInfo = origin
                }

                dealData.add(invalidItem)
                invalidCount++
            }
        }

        return dealData
    }

    fun loadData() {
        // A load-more is requested by advancing the page; a null page becomes 2.
        pageLiveData.setValue { (pageLiveData.value ?: 1) + 1 }
    }

    fun refresh() {
        pageLiveData.setValue { 1 }
        // Reset along with the page, so the first refreshed page can add the title again and
        // counting restarts.
        isHasTitle = false
        invalidCount = 0
    }

    fun deleteJob(jobId: Int, deleteSuc: () -> Unit, deleteFail: (String) -> Unit) {
        http(apiStores.deleteJob(jobId), JobListRequestBuilder(deleteSuc, deleteFail))
    }

    /**
     * position must index the current list, since it is passed straight to removeAt.
     */
    fun removeListData(position: Int) {
        dataLiveData.setValueProperty { data ->
            data.removeAt(position)
        }

        // With [valid, title, invalid] and invalidCount 1, removing position 2 drops the count to
        // 0, and then the title goes too, leaving [valid].
        invalidCount--

        if (invalidCount == 0 && isHasTitle) {
            // Finds the title by type rather than by position, since the removal may have shifted
            // rows.
            dataLiveData.value?.firstOrNull { it.currType == 3 }?.let {
                dataLiveData.setValueProperty { data ->
                    data.remove(it)
                }
            }

            isHasTitle = false
        }
    }
}
