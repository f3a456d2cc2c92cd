package ui.project_experience

import api.ApiService
import model.ProjectDetail
import unnamed.MainBaseViewModel

class ProjectExperienceViewModel: MainBaseViewModel() {

    /**
     * Each call turns the HTTP reply into plain callbacks. Success drops both result arguments,
     * and failure passes only the message.
     */
    fun deleteProjectExperience(projectId: Int, deleteSuc: () -> Unit, deleteFail: (String) -> Unit) {
        // The cast throws if apiStores is not an ApiService.
        http((apiStores as ApiService).deleteProjectExperience(projectId)) {
            onSuccessFun = { _, _ -> deleteSuc() }
            onFailFun = { msg, _ -> deleteFail(msg) }
        }
    }

    fun addProjectExperience(projectDetail: ProjectDetail, addSuc: () -> Unit, addFail: (String) -> Unit) {
        http((apiStores as ApiService).addProjectExperience(projectDetail)) {
            onSuccessFun = { _, _ -> addSuc() }
            onFailFun = { msg, _ -> addFail(msg) }
        }
    }

    fun editProjectExperience(projectDetail: ProjectDetail, editSuc: () -> Unit, editFail: (String) -> Unit) {
        http((apiStores as ApiService).editProjectExperience(projectDetail)) {
            onSuccessFun = { _, _ -> editSuc() }
            onFailFun = { msg, _ -> editFail(msg) }
        }
    }
}
