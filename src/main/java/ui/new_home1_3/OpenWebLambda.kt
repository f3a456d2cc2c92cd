/*
 * Opens the given H5 url as a web page from the fragment through openWeb, passing the url
 * unchanged.
 */
package ui.new_home1_3

import model.NewHomeListInfo
import ui.web.openWeb

internal class OpenWebLambda(
    private val items: List<NewHomeListInfo>,
    private val fragment: NewHomeFragment1_3
) : (String) -> Unit {
    override fun invoke(p1: String) {
        openWebPage(p1)
    }

    private fun openWebPage(h5Url: String) {
        openWeb(fragment, h5Url)
    }
}
