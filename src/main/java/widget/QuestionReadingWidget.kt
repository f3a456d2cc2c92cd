/*
 * Shows a reading question through the base widget: setData stores the data in the base class and
 * then runs the base invalidateData, since this class neither overrides it nor adds views.
 */
package widget

import android.content.Context
import android.util.AttributeSet

import model.QuestionList

class QuestionReadingWidget : BaseQuestionWidget {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initView(attrs: AttributeSet?) {

    }

    override fun setData(questionInfo: QuestionList, index: Int, totalNum: Int, sign: String, isShowAnswerBtn: Boolean, isShowAnalysis: Boolean) {
        super.setData(questionInfo, index, totalNum, sign, isShowAnswerBtn, isShowAnalysis)
        invalidateData()
    }


    /**
     * Left empty, so no earlier answer is restored for this question type.
     */
    override fun restoreResult(resultData: List<String>?) {

    }


}
