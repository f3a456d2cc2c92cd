package ui.message

/**
 * 标记全部已读的操作
 */
internal class MarkAllReadAction(private val activity: MarkAllReadClick) : () -> Unit {
    override fun invoke() {
        activity.activity.loadingDialog.dismiss()
        //设置列表为已读
        activity.activity.messageViewModel.msgListLiveData.value?.forEach {
            // Items change in place, so the adapter has to be told to redraw.
            it.isReaded = true
        }
        activity.activity.adapter?.notifyDataSetChanged()
        //消息类型未读数量清空
        activity.activity.messageViewModel.typeListLiveData.value?.forEach {
            it.num = 0
        }
        val list = activity.activity.messageViewModel.typeListLiveData.value ?: arrayListOf()
        // Setting the same list again notifies observers after the in-place reset of the counts.
        activity.activity.messageViewModel.typeListLiveData.setValue(TypeListSupplier(list))
    }

}
