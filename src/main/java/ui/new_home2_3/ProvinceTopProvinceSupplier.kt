/*
 * Builds a TopProvince that pairs the province detail's name with the fragment's adcode, both read
 * at each call rather than at construction.
 */
package ui.new_home2_3

import model.ProvinceDetail
import model.TopProvince

class ProvinceTopProvinceSupplier(
    private val fragment: NewHomeFragment2_3,
    private val detail: ProvinceDetail
) : () -> TopProvince {

    override fun invoke(): TopProvince = TopProvince(
        adcode = fragment.adcode,
        name = detail.name
    )
}
