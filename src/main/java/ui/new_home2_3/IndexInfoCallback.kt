/*
 * Passes the loaded home response to the fragment's getIndexInfoSuc handler.
 */
package ui.new_home2_3

import model.HomeResponse

class IndexInfoCallback(private val fragment: NewHomeFragment2_3) : (HomeResponse) -> Unit {

    override fun invoke(it: HomeResponse) {
        fragment.getIndexInfoSuc(it)
    }
}
