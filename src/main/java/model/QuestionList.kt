/*
 * Holds one question record for a multi-type list adapter. Its type code doubles as the adapter's
 * view type. Computed properties split the comma-joined answers into lists and map the type code
 * to a display label.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class QuestionList(
    var questionId:Int? = null,//题目Id
    var knowledgeId:Int? = null,
    var questionType:Int? = null,//题目类型,1:单选,2:多选,3:判断,4:填空,5:完型,6:阅读理解,7,问答,8不定项
    var stem:String? = null,//题干
    var analysis:String? = null,//解析
    var trueAnswer:String? = null,//正确答案
    var trueAnswerId:String? = null,//正确答案Id
    var stuAnswer:String? = null,//学生答案
    var stuIsRight:Int? = null,//学生是否正确
    var picStemUrl:String? = null,//题干图片
    var picAnalysisUrl:String? = null,//解析图片
    var isCollect:Int? = null,//是否收藏
    var oneScore:Float? = null,//小题分数
    var isAnswer:Boolean = false,
    var questionItems:List<QuestionItems>? = null,//题目选项
    var questionSmalls :List<QuestionSmalls>? = null//大题中的小题
):MultiItemEntity{

    /**
     * These codes are the values that questionType and getItemType compare against.
     */
    companion object{
        const val SINGLE_CHOICE_TYPE = 1
        const val CHOICE_TYPE = 2
        const val DETERMINE_TYPE = 3
        const val FILL_TYPE = 4
        const val CLOZE_TYPE = 5
        const val READING_TYPE = 6
        const val ESSAY_TYPE = 7
        const val INDEFINITE_TERM = 8

    }
    var isLookedAnalysis:Boolean? = null // 是否已查看过解析
    var curIndex:Int? = null




    /**
     * Returns 0 when questionType is null, so untyped questions share one view type.
     */
    override fun getItemType(): Int {
        return questionType ?: 0

    }

    /**
     * Splits on commas, so "A,C" becomes ["A", "C"]. A null answer stays null.
     */
    val stuAnswer_2:List<String>? get(){
        return stuAnswer?.split(",")
    }

    val trueAnswer_2:List<String>? get(){
        return trueAnswer?.split(",")

    }

    /**
     * Code 8, null and any unlisted code all fall to the else label.
     */
    val questionTypeDesc:String get(){
        return when(questionType){
            SINGLE_CHOICE_TYPE -> "单选题"
            CHOICE_TYPE -> "多选题"
            DETERMINE_TYPE -> "判断题"
            FILL_TYPE -> "填空题"
            CLOZE_TYPE -> "完形填空"
            READING_TYPE -> "阅读理解"
            ESSAY_TYPE -> "问答题"
            else ->  "不定项"
        }
    }
}
