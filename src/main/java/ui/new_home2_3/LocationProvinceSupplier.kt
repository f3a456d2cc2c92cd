package ui.new_home2_3

import model.TopProvince

/**
 * The name is fixed when this is built, but adcode is read when it is invoked.
 */
class LocationProvinceSupplier(
    private val outer: GetLocationApplyLambda,
    private val name: String
) : () -> TopProvince {

    /**
     * Each call reads the fragment's current adcode.
     */
    override fun invoke(): TopProvince = TopProvince(
        adcode = outer.fragment.adcode,
        name = name
    )
}
