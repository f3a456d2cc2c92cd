/*
 * Replaces the contents of a given list in place with the response's kongPic items, or empties the
 * list when kongPic is null.
 */
package ui.circle_home

import model.BannerBean
import model.HomeResponse

internal class KongPicListUpdater(
    private val fragment: CircleHomeFragment,
    private val response: HomeResponse
) : (MutableList<BannerBean>) -> Unit {
    override fun invoke(list: MutableList<BannerBean>) {
        // Clearing first means a new response never keeps icons from an earlier one.
        list.clear()
        list.addAll(response.kongPic ?: emptyList())
    }
}
