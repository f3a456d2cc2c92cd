/*
 * Sends the two resume phone requests through the base http helper and reports each result through
 * the caller's lambdas. The failure lambda receives the error string. cid is read once from shared
 * preferences when the view model is created, with an empty default, and only getCode sends it.
 */
package ui.edit_phone

import contants.Constants

import unnamed.MainBaseViewModel

import util.SharePreferenceUtil

class EditPhoneViewModel : MainBaseViewModel() {

    private var cid = ""

    init {
        cid = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "")
    }

    fun getCode(phone: String, sendSuccess: () -> Unit, sendFail: (String) -> Unit) {
        // Both server values passed to onSuccessFun are ignored, so the caller learns only that
        // the request succeeded.
        http(apiStores.resumeGetCode(phone, cid)) {
            onSuccessFun = { _, _ ->
                sendSuccess()
            }
            onFailFun = { error, _ ->
                sendFail(error)
            }
        }
    }

    fun resumeEditPhone(resumeId: Int, phone: String, code: String, editSuccess: () -> Unit, editFail: (String) -> Unit) {
        http(apiStores.resumeEditPhone(resumeId, phone, code)) {
            onSuccessFun = { _, _ ->
                editSuccess()
            }
            onFailFun = { error, _ ->
                editFail(error)
            }
        }
    }
}
