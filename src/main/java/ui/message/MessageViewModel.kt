package ui.message

import api.ApiService
import base.BaseLiveData
import model.MessageInfo
import unnamed.MainBaseViewModel

/**
 * 消息中心ViewModel
 */
class MessageViewModel : MainBaseViewModel() {

    val pageLiveData = BaseLiveData<Int>()

    val msgListLiveData = BaseLiveData<ArrayList<MessageInfo.DataInfo>>()

    val typeListLiveData = BaseLiveData<ArrayList<MessageInfo.TypeInfo>>()

    val typeLiveData = BaseLiveData<Int?>()

    internal var isFirst = true

    init {
        // Lists start empty, not null, so initViews can build the adapters at once.
        msgListLiveData.setValue(EmptyDataListFactory)
        typeListLiveData.setValue(EmptyTypeListFactory)
        pageLiveData.setValue(DefaultCountProvider)
    }


    fun getMsg(loadDataSuccess: (isComplete: Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // The page defaults to 1 if unset.
        val page = pageLiveData.value ?: 1
        val limit = 15
        // The type defaults to 1 when none has been selected.
        val type = typeLiveData.value ?: 1
        apiStores.getMsg(page, limit, type)
            .http(MessageQueryConfigurer(this, page, loadDataSuccess, loadDataFail))
    }

    internal fun initTypeData(types: List<MessageInfo.TypeInfo>?) {
        types?.let {
            if (it.isNotEmpty()) {
                // The first type is preselected and becomes the active type.
                it[0].isSelected = true
                typeListLiveData.setValueProperty(TypeListUpdater(it))
                typeLiveData.setValue(FirstTypeGetter(it))
                // isFirst flips only once a non-empty type list has arrived.
                isFirst = false
            }
        }
    }

    fun loadData() {
        // Advancing the page triggers the load through the page observer.
        pageLiveData.setValue(NextPageProvider(this))
    }


    /**
     * 全部设置为已读
     */
    fun setMsgAllRead(setSuc: () -> Unit, setFail: (String) -> Unit) {
        apiStores.setMsgAllRead().http(QueryCallbackBinder(setSuc,setFail))
    }


}
