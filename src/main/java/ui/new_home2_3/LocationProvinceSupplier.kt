/*
 * Builds a TopProvince from a fixed name and the fragment's adcode, which is read at each call.
 */
package ui.new_home2_3

import model.TopProvince

class LocationProvinceSupplier(
    private val fragment: NewHomeFragment2_3,
    private val name: String
) : () -> TopProvince {

    override fun invoke(): TopProvince = TopProvince(
        adcode = fragment.adcode,
        name = name
    )
}
