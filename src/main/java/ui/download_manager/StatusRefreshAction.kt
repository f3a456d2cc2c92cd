/*
 * Hands StatusResetter to the view model's item list through setValueProperty.
 */
package ui.download_manager

internal class StatusRefreshAction(private val viewModel: DownloadManagerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dataLiveData.setValueProperty(StatusResetter)
    }

}
