/*
 * Stateless action that empties the list it is invoked on.
 */
package ui.news_centre

import model.NewCentreInfo

/**
 * 清空集合内容
 */
object ClearListAction : (MutableList<NewCentreInfo>) -> Unit {
    override fun invoke(list: MutableList<NewCentreInfo>) {
        list.clear()
    }
}
