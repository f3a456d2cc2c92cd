/*
 * Handles taps on a row's ivImage child. It reads that row's isSelected from items, moves the view
 * model's download count by one, and then writes the flipped flag back through dataLiveData.
 */
package ui.video_download

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.VideoDownloadInfo

// Toggles an item's selection and keeps the selected download count in step.
class SelectItemClickListener(
    val items: List<Any>,
    private val activity: VideoDownloadActivity
) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ivImage -> {
                activity.let {
                    var isSelected = (items[position] as VideoDownloadInfo).downloadDetail?.isSelected
                    var downLoadNum = it.mViewModel.downLoadNum.value ?: 0
                    // Example: with a count of 3, a selected row gives a count of 2 and a flag of
                    // false. An unselected row, or one with a null flag, gives 4 and true.
                    if (isSelected == true) {
                        downLoadNum -= 1
                    } else {
                        downLoadNum += 1
                    }
                    it.mViewModel.downLoadNum.setValue { downLoadNum }
                    isSelected = !(isSelected ?: false)
                    // position indexes both items and the live-data list, so both must keep the
                    // same row order.
                    it.mViewModel.dataLiveData setValueProperty {
                        (it[position] as VideoDownloadInfo).downloadDetail?.isSelected = isSelected
                    }
                }
            }
        }
    }
}
