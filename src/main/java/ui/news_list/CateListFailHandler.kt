/*
 * Shows a failed request's error text as a toast; the code is not used.
 */
package ui.news_list

import util.toast

/**
 * 请求失败
 */
object CateListFailHandler : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        toast(error)
    }
}
