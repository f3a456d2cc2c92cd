/*
 * Keeps the current page and the loaded paper list for the exam list, and sends the paged
 * paper-list request. getPaperListInfo asks for 15 papers filtered by module, specialty,
 * discipline, paper type and project type. It then passes the page and the three callbacks to
 * PaperListRequestBlock. loadData and refresh only change pageLiveData.
 */
package ui.mock_examination

import base.BaseLiveData
import model.PaperDetail
import unnamed.MainBaseViewModel

/**
 * 模拟考试 viewModel
 */
class MockExaminationViewModel : MainBaseViewModel(){

    /**
     * 这里声明的 "最新的数据" 是要对外暴露的
     */
    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<PaperDetail>>()

    init {
        // 初始为空列表和第一页
        dataLiveData.setValue(EmptyPaperListSupplier())
        pageLiveData.setValue(InitialPageSupplier())
    }


    /**
     * 按模块分组获取考试列表
     *modelId	模块id
     *specialtyId	专业id
     *disciplineId	学科id
     *paperType
     */
    fun getPaperListInfo(
        modelId: Int,
        specialtyId: Int,
        disciplineId: Int,
        paperType: Int,
        projectType: Int,
        loadDataSuccess: (successWithNoMoreData: Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit//刷新完成后调用
    ) {
        // A null page is treated as page 1.
        val page = pageLiveData.value ?: 1

        // Fifteen per page; the activity compares the list size with this same number.
        val size = 15

        http(
                apiStores.getPaperListInfo(
                        page,
                        size,
                        modelId,
                        specialtyId,
                        disciplineId,
                        paperType,
                        projectType

                ),
                PaperListRequestBlock(
                        this,
                        page,
                        loadDataSuccess,
                        refreshComplete,
                        loadDataFail
                )
        )
    }
    fun loadData() {
        pageLiveData.setValue(NextPageCalculator(this))

    }
    fun refresh() {
        pageLiveData.setValue(PageOneSupplier2)
    }
}
