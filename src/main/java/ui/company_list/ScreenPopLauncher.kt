/*
 * Builds the filter popup from the prepared rows and stores it on the activity. A selection
 * applies the scale and finance codes, with no choice sent as 0. The other callback calls
 * recoveryColor.
 */
package ui.company_list

import model.JobOptionDetail
import model.PostSearchListInfo
import pop.CompanySearchPop

class ScreenPopLauncher(
    private val activity: CompanyListActivity
) : (MutableList<PostSearchListInfo>) -> Unit {
    override operator fun invoke(data: MutableList<PostSearchListInfo>) {
        // 筛选弹窗
        activity.companyScreenPop =
            CompanySearchPop(activity,
                data,
                { selectedScale: JobOptionDetail?, selectedFinance: JobOptionDetail? ->
                    activity.mViewModel.refreshScreenData(selectedScale?.code ?: 0, selectedFinance?.code ?: 0)
                },
                { activity.recoveryColor() })
    }
}
