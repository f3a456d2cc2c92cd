/*
 * Sends resume base-info edits and avatar uploads through the inherited http helper, attaching
 * binders that route each result to the caller's success or fail callback.
 */
package ui.basic_info

import java.io.File
import model.ResumeDetail
import unnamed.MainBaseViewModel

class BasicInfoViewModel : MainBaseViewModel() {
    /**
     * 编辑简历基础信息
     */
    fun editResumeBaseInfo(resp: ResumeDetail, submitSuc: () -> Unit, submitFail: (msg: String) -> Unit) {
        http(apiStores.editResumeBaseInfo(resp),EditInfoRequestBinder(submitSuc, submitFail))
    }

    /**
     * 编辑头像
     */
    fun editAvatar(file: File, editAvatarSuc: (avatar: String) -> Unit, editAvatarFail: (msg: String) -> Unit) {
        // The first argument to resumeAvatar is always 0 here.
        http(apiStores.resumeAvatar(0, file),AvatarRequestBinder(editAvatarSuc, editAvatarFail))
    }


}
