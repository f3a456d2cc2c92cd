/*
 * Holds the saved-company list and the current page for CompanyFragment, loads pages of 15, and
 * tags each entry as a normal company, an invalid company or the single invalid-section title row.
 * isHasTitle and invalidCount carry across pages so the title is inserted only once, and refresh
 * resets them.
 */
package ui.employment_collect.company


import base.BaseLiveData

import model.CollectCompanyListInfo
import model.EmploymentCompanyList

import unnamed.MainBaseViewModel

/**
 * 就业-收藏-企业
 */
class CompanyViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CollectCompanyListInfo>>()
    val pageLiveData = BaseLiveData<Int>()
    private var invalidCount = 0
    private var isHasTitle = false

    init {
        pageLiveData.setValue(FirstPageProvider2)
        dataLiveData.setValue(EmptyListProvider)

    }

    fun getCompanyList(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit, refreshComplete: () -> Unit) {
        // A null page falls back to 1; the limit of 15 is also the threshold that loadDataSuccess
        // compares against.
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(
                apiStores.getCollectCompanyList(page, limit),
                CompanyListRequestConfig(this, page, loadDataSuccess, refreshComplete, loadDataFail)
        )
    }


    // currType: 1 正常企业，2 失效企业，3 失效企业标题
    fun dealData(data: List<EmploymentCompanyList>?): List<CollectCompanyListInfo> {
        val list = mutableListOf<CollectCompanyListInfo>()
        data?.forEach {
            // Example: a fresh page of [valid, invalid, invalid] gives types [1, 3, 2, 2] and adds
            // 2 to invalidCount. A later page with another invalid entry adds only a type 2 row,
            // since isHasTitle is already true.
            if (it.isInvalid == 1) {
                if (!isHasTitle) {
                    list.add(CollectCompanyListInfo().apply {
                        currType = 3
                    })
                    isHasTitle = true
                }
                list.add(CollectCompanyListInfo().apply {
                    currType = 2
                    companyInfo = it
                })
                invalidCount += 1
            } else {
                list.add(CollectCompanyListInfo().apply {
                    currType = 1
                    companyInfo = it
                })
            }
        }
        return list
    }

    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))

    }

    fun refresh() {
        pageLiveData.setValue(FirstPageProvider)
        isHasTitle = false
        invalidCount = 0
    }

    fun deleteCompany(corpId: Int, deleteSuc: () -> Unit, deleteFail: (String) -> Unit) {
        http(apiStores.deleteCompany(corpId), CompanyRequestBuilder(deleteSuc, deleteFail))
    }

    fun removeListData(position: Int) {
        dataLiveData.setValueProperty { it.removeAt(position) }
        // When the last invalid row goes, for example invalidCount from 1 to 0, the type 3 title
        // row is also removed and isHasTitle is cleared, so a later invalid entry adds the title
        // again.
        invalidCount -= 1
        if (invalidCount == 0 && isHasTitle) {
            dataLiveData.setValueProperty { list -> list.removeAll { item -> item.currType == 3 } }
            isHasTitle = false
        }
    }
}
