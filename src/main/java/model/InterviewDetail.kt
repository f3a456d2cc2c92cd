/*
 * Holds one interview's job, company, contact and map-coordinate details; every field is nullable
 * and defaults to null, so partial payloads still construct.
 */
package model

data class InterviewDetail(
    val jobResumeId:Int? = null,
    val scale:Int? = null,
    val scaleName:String? = null,
    val finance:Int? = null,
    val financeName:String? = null,
    val faceTimeFormat:String? = null,
    //薪资
    val salary:String? = null,
    val jobTitle:String? = null,
    val corpName:String? = null,
    val cityName:String? = null,
    val jobEduName:String? = null,
    val workExperName:String? = null,
    val contactPhone:String? = null,
    val contactName:String? = null,
    val address:String? = null,
    val longitude:Double? = null,
    val latitude:Double? = null,
    // 状态（1 待面试，2 已结束）
    val status:Int? = null,
    val corpLogo:String? = null,
){
    /**
     * Recomputed on each read from status: 1 and 2 map to the labels the status comment describes,
     * while null or any other code yields an empty string.
     */
    val status_2:String get() {
        return when(status){
            1 -> return "待面试"
            2 -> return "已结束"
            else -> return ""
        }
    }

}
