/*
 * Appends the list given at construction to any list it is invoked on, keeping order.
 */
package ui.news_centre

import model.NewCentreInfo

/**
 * 给集合赋值信息
 */
class AddItemsAction(private val items: MutableList<NewCentreInfo>) : (MutableList<NewCentreInfo>) -> Unit {
    override fun invoke(contentList: MutableList<NewCentreInfo>) {
        contentList.addAll(items)
    }
}
