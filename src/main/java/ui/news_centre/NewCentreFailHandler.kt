/*
 * On request failure, shows the error text as a toast, then runs the binder's callback.
 */
package ui.news_centre

import util.toast

/**
 * 网络请求失败
 */
class NewCentreFailHandler(private val owner: NewCentreQueryBinder) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        toast(error)
        owner.callback()
    }
}
