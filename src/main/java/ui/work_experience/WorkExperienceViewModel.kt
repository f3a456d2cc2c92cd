/*
 * View model that sends the delete, add and edit work-experience requests through the base http
 * helper. Each caller's success and failure callbacks are wrapped in a request config object.
 */
package ui.work_experience


import model.WorkDetail

import unnamed.MainBaseViewModel

class WorkExperienceViewModel : MainBaseViewModel() {

    /**
     * workId is sent as given; the activity calls this only when it holds a work id.
     */
    fun deleteWorkExperience(
        workId: Int,
        deleteSuc: () -> Unit,
        deleteFail: (String) -> Unit
    ) {
        // Each endpoint passes a different request config, so keep that pairing when editing.
        http(apiStores.deleteWorkExperience(workId), ResubmitRequestConfig(deleteSuc, deleteFail))
    }

    fun addWorkExperience(
        workDetail: WorkDetail,
        addSuc: () -> Unit,
        addFail: (String) -> Unit
    ) {
        http(apiStores.addWorkExperience(workDetail), SaveRequestConfig(addSuc, addFail))
    }

    fun editWorkExperience(
        workDetail: WorkDetail,
        editSuc: () -> Unit,
        editFail: (String) -> Unit
    ) {
        http(apiStores.editWorkExperience(workDetail), RetryRequestConfig(editSuc, editFail))
    }
}
