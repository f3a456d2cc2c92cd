/*
 * Function object that passes a HomeResponse to the fragment's getIndexInfoSuc, in the callback
 * shape that getIndexInfo takes.
 */
package ui.circle_home

import model.HomeResponse

internal class IndexInfoSucRef(private val fragment: CircleHomeFragment) : (HomeResponse) -> Unit {
    override fun invoke(response: HomeResponse) {
        onIndexInfo(response)
    }

    fun onIndexInfo(response: HomeResponse) {
        fragment.getIndexInfoSuc(response)
    }
}
