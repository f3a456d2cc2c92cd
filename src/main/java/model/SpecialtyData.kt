/*
 * Groups a mutable list of specialty details under a model id and name.
 */
package model

data class SpecialtyData(
    val modelId: Int? = null,
    var modelName: String? = null,
    var specialtyList: MutableList<SpecialtyItemDetail>? = null
)
