/*
 * Ignores its integer argument and requests the paper list from the activity's view model. It
 * passes the activity's filter ids, with null mapped to 0, along with its success, failure and
 * refresh callbacks.
 */
package ui.mock_examination

public class PaperListFetcher(val activity: MockExaminationActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.mViewModel.getPaperListInfo(
            activity.modelId ?: 0,
            activity.specialtyId ?: 0,
            activity.disciplineId ?: 0,
            activity.paperType ?: 0,
            activity.projectType,
            activity::loadDataSuccess,
            activity::loadDataFail,
            activity::refreshComplete,
        )
    }
}
