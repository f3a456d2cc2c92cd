/*
 * Reports the size of the view model's item list, or zero when unset.
 */
package ui.download_manager

internal class DataSizeGetter(private val activity: DownloadManagerActivity) : () -> Int {
    override fun invoke(): Int {
        return (activity.mViewModel.dataLiveData.value)?.size ?: 0
    }
}
