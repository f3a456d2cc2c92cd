package model

//日期数据类
data class StudyDate(
    var week:String? = null,
    var day:String? = null,
    var date:String? = null,
    var isShowPoint:Boolean = false,
    var isSelected:Boolean = false
)
