/*
 * Builds a TopProvince from the given province name and the fragment's adcode, read when invoked.
 */
package ui.circle_home

import model.TopProvince

internal class LocationProvinceProvider(
    private val fragment: CircleHomeFragment,
    private val provinceName: String
) : () -> TopProvince {
    override fun invoke(): TopProvince {
        return TopProvince(fragment.adcode, name = provinceName)
    }
}
