/*
 * Each call builds a TopProvince from the owner's adcode, read at that moment, and the fixed
 * province name.
 */
package ui.new_home2_1

import model.TopProvince

class ProvinceProvider(private val owner: NewHomeFragment2_1, private val provinceName:String): () ->(TopProvince){
    override fun invoke(): TopProvince {
        return TopProvince(owner.adcode,null,provinceName)
    }

}
