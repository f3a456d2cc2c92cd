/*
 * A sub-question entry for a multi-type list, whose view type comes from smallType. Answers stored
 * as comma-separated strings are exposed as split lists. The type code is mapped to a display
 * label. stuAnswerDetail and isLookedAnalysis sit outside the constructor, so equals, copy and
 * toString ignore them.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class QuestionSmalls(
    var smallId: Int? = null,
    var questionId: Int? = null,
    var smallType: Int? = null,
    var stem: String? = null,
    var trueAnswerId: String? = null,
    var trueAnswer: String? = null,
    var analysis: String? = null,
    var picStemUrl: String? = null,
    var picAnalysisUrl: String? = null,
    var stuAnswer: String? = null,
    var stuIsRight: Int? = null,
    var smallItems: List<SmallItems>? = null
) : MultiItemEntity {

    var stuAnswerDetail: String? = null

    //  if analysis is looked?
    var isLookedAnalysis: Boolean? = null

    /**
     * A null type gives view type 0, which matches none of the companion constants.
     */
    override fun getItemType(): Int {
        if (smallType == null) return 0
        return smallType!!
    }

    /**
     * Splitting on commas turns "A,C" into ["A","C"]; an empty string yields one empty entry.
     */
    val stuAnswer_2: List<String>? get() {
        if (stuAnswer == null) return null
        return stuAnswer!!.split(",")
    }

    val trueAnswer_2: List<String>? get(){
        if (trueAnswer == null) return null
        return trueAnswer!!.split(",")
    }

    /**
     * Code 8 (INDEFINITE_TERM), unknown codes and null all fall to the else label.
     */
    val smallTypeDesc: String get(){
        return when(smallType){
            SINGLE_CHOICE_TYPE -> "单选题"
            CHOICE_TYPE -> "多选题"
            DETERMINE_TYPE -> "判断题"
            ESSAY_TYPE -> "简答题"
            else -> "不定项"
        }
    }

    companion object{
        const val SINGLE_CHOICE_TYPE = 1
        const val CHOICE_TYPE = 2
        const val DETERMINE_TYPE = 3
        const val ESSAY_TYPE = 7
        const val INDEFINITE_TERM = 8
    }

}
