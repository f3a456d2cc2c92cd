/*
 * Hands a home response to the fragment's getIndexInfoSuc; invoke and onIndexInfo take the same
 * path.
 */
package ui.new_home

import model.HomeResponse

internal class IndexInfoSucRef(private val fragment: NewHomeFragment) : (HomeResponse) -> Unit {
    override fun invoke(homeResponse: HomeResponse) {
        onIndexInfo(homeResponse)
    }

    fun onIndexInfo(homeResponse: HomeResponse) {
        fragment.getIndexInfoSuc(homeResponse)
    }
}
