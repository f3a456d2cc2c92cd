package model

/**
 * 投递记录详情bean
 */
data class DeliveryRecordsDetail(
    val scale: Int? = null,//公司规模ID
    val jobId: Int? = null, //工作ID
    val scaleName: String? = null,//公司规模名称
    val finance: Int? = null,//融资ID
    val financeName: String? = null,//融资名称
    val applyTimeFormat: String? = null,//申请时间
    val salary: String? = null,//薪资
    val jobTitle: String? = null,//工作名称
    val corpName: String? = null,//公司名称
    val cityName: String? = null,//城市名称
    val jobEduName: String? = null,//学历要求
    val workExperName: String? = null,//工作经验要求
    val status: Int? = null,//1->待查阅，2->已查阅，3->已邀约
) {
    /**
     * Label for status: 1, 2 and 3 map to their text, while null or any other code gives an empty
     * string. Being a body property, equals ignores it.
     */
    val status_2: String
        get() = when (status) {
            1 -> "待查阅"
            2 -> "已查阅"
            3 -> "已邀约"
            else -> ""
        }
}
