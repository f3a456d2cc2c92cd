/*
 * Replaces a list's contents in place with the source list. A null source leaves the list empty.
 */
package ui.job_training

import model.BannerBean

internal class DataListReplacer(private val source: List<BannerBean>?) :
    (MutableList<BannerBean>) -> Unit {

    override operator fun invoke(list: MutableList<BannerBean>) {
        replaceItems(list)
    }

    fun replaceItems(list: MutableList<BannerBean>) {
        list.clear()
        list.addAll(source ?: ArrayList())
    }
}
