/*
 * Course period with nullable times, name, status and id; top and bottom line flags default to
 * true.
 */
package model

data class StudyCourse(
    var startTime:Long? = null,
    var endTime:Long? = null,
    var periodName:String? = null,
    var status:Int? = null,
    var isShowTopLine:Boolean = true,
    var isShowBottomLine:Boolean = true,
    val courseId:Int? = null

)
