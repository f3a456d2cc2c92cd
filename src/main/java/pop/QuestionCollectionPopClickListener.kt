/*
 * On click, invokes the callback and only then dismisses the popup; if callback is null, nothing
 * happens and it stays open.
 */
package pop

import android.view.View

class QuestionCollectionPopClickListener(private val questionCollectionPop: QuestionCollectionPop,
                                         private val callback: (() -> Unit)?) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.let {
            it.invoke()
            questionCollectionPop.dismiss()
        }
    }
}
