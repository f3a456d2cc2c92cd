/*
 * Wraps the delete, add and edit project-experience API calls. Each one runs the request through
 * http and turns the result into simple callbacks: success takes no arguments and drops the
 * response data, and failure gets only the message, not the code.
 */
package ui.project_experience

import model.ProjectDetail
import unnamed.MainBaseViewModel

class ProjectExperienceViewModel: MainBaseViewModel() {

    /**
     * The activity calls this only after checking that projectId is not null.
     */
    fun deleteProjectExperience(projectId: Int, deleteSuc: () -> Unit, deleteFail: (String) -> Unit) {
        http(apiStores.deleteProjectExperience(projectId)) {
            onSuccessFun = { _, _ -> deleteSuc() }
            onFailFun = { msg, _ -> deleteFail(msg) }
        }
    }

    /**
     * Reuses the same ProjectDetail shape as edit, with projectId left null.
     */
    fun addProjectExperience(projectDetail: ProjectDetail, addSuc: () -> Unit, addFail: (String) -> Unit) {
        http(apiStores.addProjectExperience(projectDetail)) {
            onSuccessFun = { _, _ -> addSuc() }
            onFailFun = { msg, _ -> addFail(msg) }
        }
    }

    fun editProjectExperience(projectDetail: ProjectDetail, editSuc: () -> Unit, editFail: (String) -> Unit) {
        http(apiStores.editProjectExperience(projectDetail)) {
            onSuccessFun = { _, _ -> editSuc() }
            onFailFun = { msg, _ -> editFail(msg) }
        }
    }
}
