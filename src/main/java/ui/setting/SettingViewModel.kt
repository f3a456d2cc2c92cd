/*
 * Sends the logout request for the CID stored in preferences and tells the caller when it is done,
 * whatever the outcome.
 */
package ui.setting

import api.ApiService

import contants.Constants

import unnamed.MainBaseViewModel

import util.SharePreferenceUtil

class SettingViewModel : MainBaseViewModel() {
    private var cid = ""
    init {
        // The CID is read once, at construction, so a later change to the preference is not seen.
        cid = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "")
    }
    /**
     * 登出
     */
    fun logout(logoutSus: () -> Unit) {
        // Both handlers call logoutSus, so the caller cannot tell success from failure.
        http(getApiStores<ApiService>().logout(cid)) {
            setOnSuccessFun { _, _ ->
                logoutSus()
            }
            setOnFailFun { _, _ ->
                logoutSus()
            }
        }
    }
}
