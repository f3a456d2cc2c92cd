/*
 * Forwards any click on its view to the widget's showAnalysis.
 */
package widget.reading

import android.view.View

internal class ShowAnalysisClickListener(private val widget: BaseReadingWidget) : View.OnClickListener {

    override fun onClick(view: View?) {
        widget.showAnalysis()
    }
}
