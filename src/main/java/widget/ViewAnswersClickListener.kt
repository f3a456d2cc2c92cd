package widget

import android.view.View

/**
 * A click on "view answers" opens the question's analysis.
 */
internal class ViewAnswersClickListener(private val widget: BaseQuestionWidget) : View.OnClickListener {

    override fun onClick(view: View?) {
        widget.showAnalysis()
    }
}
