/*
 * Makes the personal-info screen's network requests. Each method builds an apiStores call and
 * passes it to the inherited http helper. A configuration object goes with each call and routes
 * success and failure to the caller's lambdas.
 */
package ui.personal_info

import java.io.File
import model.PersonalInfo
import unnamed.MainBaseViewModel

class PersonalInfoViewModel : MainBaseViewModel() {

    fun getPersonalInfo(getPersonalInfoSuc: (PersonalInfo?) -> Unit) {
        http(apiStores.getPersonalInfo(), PersonalInfoRequestConfig(getPersonalInfoSuc))
    }

    fun editGender(gender: Int, editGenderSuc: () -> Unit, editGenderFail: (String) -> Unit) {
        http(apiStores.editGender(gender), EditGenderCallback(editGenderSuc, editGenderFail))
    }

    /**
     * The success lambda receives a String, while the other success lambdas take nothing.
     */
    fun editAvatar(file: File, editAvatarSuc: (String) -> Unit, editAvatarFail: (String) -> Unit) {
        http(apiStores.editAvatar(file), AvatarRequestConfig(editAvatarSuc, editAvatarFail))
    }

    fun unBindWX(unBindSuc: () -> Unit, unBindFail: (String) -> Unit) {
        http(apiStores.unlinkWeixin(), UnbindWeixinCallback(unBindSuc, unBindFail))
    }

    /**
     * Binding reuses the generic HttpRequestConfigurer, so bindSuc gets no response data and
     * bindFail gets no error code.
     */
    fun bindWX(thirdCode: String, bindSuc: () -> Unit, bindFail: (String) -> Unit) {
        http(apiStores.linkWeixin(thirdCode), HttpRequestConfigurer(bindSuc, bindFail))
    }
}
