/*
 * Holds a subject's answer totals; accuracy_2 turns accuracy into a truncated percent, so 0.857
 * gives "85%" and null gives "0%".
 */
package model

data class QuestionBankHomeHeadInfo (
        var subjectName: String?=null,
        var totalNum: Int?=null,
        var accuracy:Float?=null,
        var wrongNum:Int?=null
) {
    //准确率转换
    val accuracy_2: String? get() = "${((accuracy ?: 0f) * 100).toInt()}%"
}
