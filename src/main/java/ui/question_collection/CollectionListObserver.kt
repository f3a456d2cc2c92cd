/*
 * Refreshes the activity's adapter on every change to the observed collection list, and shows the
 * empty view only when the list is empty.
 */
package ui.question_collection

import model.QuestionCollectionDetail

/**
 * 收藏列表观察者
 */
class CollectionListObserver(private val activity: QuestionCollectionActivity) : (MutableList<QuestionCollectionDetail>) -> Unit {
    override fun invoke(data: MutableList<QuestionCollectionDetail>) {
        // 通知数据变化
        activity.adapter?.notifyDataSetChanged()

        // 如果是空列表，显示空视图
        if (data.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
