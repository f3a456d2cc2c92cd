package model

//行业列表
data class IndustryList(
    var industryCateId: Int? = null,
    var name: String? = null,
    var isSelected: Boolean? = false
)
