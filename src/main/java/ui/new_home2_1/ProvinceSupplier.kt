/*
 * Supplies a TopProvince for the current location, using the fragment's adcode and the name from
 * the given detail.
 */
package ui.new_home2_1

import model.ProvinceDetail
import model.TopProvince

/**
 * 省份选择数据提供者
 */
internal class ProvinceSupplier(
    private val fragment: NewHomeFragment2_1,
    private val detail: ProvinceDetail
) : () -> TopProvince {

    /**
     * adcode is read each time this is called, so a later change to it is picked up.
     */
    override fun invoke(): TopProvince {
        return TopProvince(
            fragment.adcode,
            name = detail.name
        )
    }
}
