/*
 * Starts the app-update flow on MainActivity with the version's download URL, subject and content,
 * each blank when null. The update is forced only when updateType is 2.
 */
package ui.main

import com.azhon.appupdate.config.UpdateConfig
import com.azhon.appupdate.update
import model.AppVersion

/**
 * 升级弹窗回调
 *
 */
class UpdateDialogCallback(private val activity: MainActivity) : (AppVersion?) -> Unit {

    override fun invoke(appVersion: AppVersion?) {
        startUpdate(appVersion)
    }

    private fun startUpdate(appVersion: AppVersion?) {
        update(
            activity,
            appVersion?.appUrl ?: "",
            appVersion?.subject ?: "",
            appVersion?.content ?: ""
        ) { config: UpdateConfig ->
            config.forceUpdate = appVersion?.updateType == 2
        }
    }
}
