/*
 * Carries an online course's detail fields as nullable properties that all default to null, so an
 * instance can be built from any subset of them.
 */
package model

/**
 * Generated equals, hashCode and copy compare and duplicate all nineteen constructor properties.
 */
data class OnlineCourseDetailResp(
        val type: Int? = null,
        val courseId:Int? = null,
        val courseName:String? = null,
        val courseCover:String? = null,
        val categoryId:Int? = null,
        val intro:String? = null,
        val isClose:Int? = null,
        val periodNums:Int? = null,
        val price:Float? = null,
        val validMonth:Int? = null,
        val courseScore:Float? = null,
        val browseNum:Int? = null,
        val isFave:Int? = null,
        val courseTeachers:List<Teacher>? = null,
        val subscribeInfo:String? = null,
        val courseDetail:String? = null,
        val h5Url:String? = null,
        val isSign:String? = null,
        val qq:String? = null
){

}
