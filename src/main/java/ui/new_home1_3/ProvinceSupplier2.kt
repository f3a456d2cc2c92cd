/*
 * Builds a TopProvince from the fragment's adcode, read when invoked rather than when built, and
 * the given province name.
 */
package ui.new_home1_3

import model.TopProvince

class ProvinceSupplier2(val fragment:NewHomeFragment1_3,val provinceName:String): () -> TopProvince {
    override fun invoke(): TopProvince {
        return TopProvince(fragment.adcode, null, provinceName)
    }

}
