/*
 * Builds a new loading dialog on the player activity's context each time it is invoked.
 */
package ui.polyv_play_back

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: PolyvPlayerActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.getContext())
    }
}
