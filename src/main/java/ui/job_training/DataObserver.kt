/*
 * Reacts to new banner data by redrawing the adapter, if there is one, and showing the empty view
 * when the list has no items.
 */
package ui.job_training

import model.BannerBean

internal class DataObserver(private val activity: JobTrainingActivity) :
    (List<BannerBean>) -> Unit {

    override operator fun invoke(list: List<BannerBean>) {
        updateList(list)
    }

    fun updateList(list: List<BannerBean>) {
        activity.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
