/*
 * Holds the current page number and the loaded question list, and issues the list and delete
 * requests. getCollectionList asks for 15 items of whatever page pageLiveData holds. loadData
 * advances that page, and the activity's observer turns the new page into the next request.
 */
package ui.question_collection

import base.BaseLiveData
import model.QuestionCollectionDetail
import unnamed.MainBaseViewModel

class QuestionCollectionViewModel : MainBaseViewModel(){

    val pageLiveData = BaseLiveData<Int>()

    val dataLiveData = BaseLiveData<MutableList<QuestionCollectionDetail>>().apply {
        setValue(EmptyListProvider())
    }

    /**
     * 加载数据
     * questionType：题型
     * projectType：项目类型
     */
    fun getCollectionList(
        questionType: Int,
        projectType: Int,
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit
    ) {
        // If no page is set yet, page 1 is requested.
        val pageNumber = pageLiveData.value ?: 1
        http(
            apiStores.getCollectionList(pageNumber,
                15,
                questionType,
                projectType
                ),
            InfoQueryConfigurator(
                this,
                pageNumber,
                loadDataSuccess,
                loadDataFail
            )
        )
    }

    //加载数据
    fun loadData() {
        // Only changes the page number; the request itself is issued by whatever observes
        // pageLiveData.
        pageLiveData.setValue(NextPageProvider(this))
    }

    fun delCollect(questionId:Int, sucFun:()->Unit, failFun:(String)->Unit)
    {
        http(
            apiStores.delCollect(questionId),
            QueryConfigurator(
                sucFun,
                failFun
            )
        )
    }

}
