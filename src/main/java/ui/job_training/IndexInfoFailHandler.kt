/*
 * On a failed index query, shows the message as a toast and then runs the configurer's refresh
 * callback, so the refresh still ends.
 */
package ui.job_training

import util.toast

internal class IndexInfoFailHandler(private val parent: IndexInfoQueryConfigurer) :
    (String, Int) -> Unit {

    override fun invoke(msg: String, code: Int) {
        handleIndexError(msg, code)
    }

    fun handleIndexError(msg: String, code: Int) {
        toast(msg)
        parent.refreshCallback()
    }
}
