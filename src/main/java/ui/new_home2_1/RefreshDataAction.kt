/*
 * A no-argument callback that asks the holder's fragment to reload its data.
 */
package ui.new_home2_1

class RefreshDataAction(private val holder: LocationTipDialogConfigurer): () -> Unit {
    override fun invoke() {
        holder.fragment.refreshData()
    }

}
