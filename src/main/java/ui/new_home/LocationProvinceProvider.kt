/*
 * Builds a TopProvince from the province name and the fragment's adcode, read anew on every call.
 */
package ui.new_home

import model.TopProvince

/**
 * 定位省份提供
 */
class LocationProvinceProvider(
    private val parent: NewHomeFragment,
    private val provinceName: String
) : (() -> TopProvince) {

    override fun invoke(): TopProvince {
        val adcode = parent.adcode
        return TopProvince(adcode, null, provinceName)
    }
}
