/*
 * Runs the callback, then closes the popup; with a null callback the click does nothing and the
 * popup stays open.
 */
package pop

import android.view.View

class QuestionCollectionPopActionListener(private val questionCollectionPop: QuestionCollectionPop,
                                          private val callback: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.let {
            it.invoke()
            this.questionCollectionPop.dismiss()
        }
    }
}
