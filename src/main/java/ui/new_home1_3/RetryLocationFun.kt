/*
 * Reloads the fragment's data through refreshData; it is set as the location prompt's cancel
 * action.
 */
package ui.new_home1_3

class RetryLocationFun(val fragmentOwner:LocationTipDialogFun): () -> Unit{
    override fun invoke() {
       fragmentOwner.fragment.refreshData()
    }
}
