/*
 * Dismisses the QuestionTypePop only while it is showing and its activity is not finishing.
 */
package pop

class QuestionTypePopDismissLambda(private val questionTypePop: QuestionTypePop) : () -> Unit {

    override fun invoke() {
        questionTypePop.let {
            if (!it.context.isFinishing && it.isShowing)
                it.dismiss()
        }
    }

}
