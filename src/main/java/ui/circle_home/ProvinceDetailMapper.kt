/*
 * Converts a ProvinceDetail into a TopProvince with the detail's name and the fragment's adcode,
 * read when invoked.
 */
package ui.circle_home

import model.ProvinceDetail
import model.TopProvince

internal class ProvinceDetailMapper(
    private val fragment: CircleHomeFragment,
    private val detail: ProvinceDetail
) : () -> TopProvince {
    override fun invoke(): TopProvince {
        return TopProvince(fragment.adcode, name = detail.name)
    }
}
