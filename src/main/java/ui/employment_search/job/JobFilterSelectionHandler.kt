/*
 * Turns a filter confirmation with up to three selected options into a refresh of the fragment's
 * view model. invoke only forwards to onFilterSelected.
 */
package ui.employment_search.job

import model.JobOptionDetail

/**
 * 筛选确认回调，未选择的条件按 0 处理
 */
class JobFilterSelectionHandler(
    private val fragment: JobFragment
) : (JobOptionDetail?, JobOptionDetail?, JobOptionDetail?) -> Unit {
    override fun invoke(
        selectedEdu: JobOptionDetail?,
        selectedSalary: JobOptionDetail?,
        selectedWorkExp: JobOptionDetail?
    ) {
        onFilterSelected(selectedEdu, selectedSalary, selectedWorkExp)
    }
    
    private fun onFilterSelected(
        selectedEdu: JobOptionDetail?,
        selectedSalary: JobOptionDetail?,
        selectedWorkExp: JobOptionDetail?
    ) {
        // A missing selection is sent as code 0. For example, education code 2, no salary and work
        // experience 3 give refreshScreenData(2, 0, 3).
        fragment.mViewModel.refreshScreenData(
            selectedEdu?.code ?: 0,
            selectedSalary?.code ?: 0,
            selectedWorkExp?.code ?: 0
        )
    }
}
