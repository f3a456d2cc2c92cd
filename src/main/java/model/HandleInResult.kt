/*
 * Holds a quiz result and turns its nullable fields into display values, with null read as zero.
 */
package model

import util.DateUtil

data class HandleInResult (
    var questionCount:Int? = null,
    var rightCount:Int? = null,
    var accuracy:Float? = null,
    var useTime:Long? = null,
    var stuScore:Float? = null
) {
    fun getAccuracy_2(): Int {
        // Scales the fraction to a percentage and truncates it, so 0.876 gives 87.
        val rate =  ((accuracy ?: 0f) * 100).toInt()
        return rate
    }

    /** Same as getAccuracy_2(). */
    val accuracyValue: Int
        get() = getAccuracy_2()

    /** Same as getStuScore_2(). */
    val stuScoreValue: String
        get() = getStuScore_2()

    fun getTime(): String {
        return DateUtil.toTimeHms(useTime?:0L)
    }

    fun getStuScore_2(): String {
        val stuScore1 = stuScore?:0f
        val stuScore2 = stuScore1.toInt()
        // A whole score drops its decimal, so 85.0 gives "85", while 85.5 stays "85.5".
        if ((stuScore1-stuScore2) == 0f){
            return stuScore2.toString()
        }else return stuScore1.toString()
    }
}
