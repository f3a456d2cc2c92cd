/*
 * Starts an APK update through the library's DownloadManager: update builds an UpdateConfig from
 * the caller's block and shows a titled, described prompt whose buttons run that config's
 * callbacks, while nomalUpdate downloads at once with defaults; both skip URLs not ending in .apk.
 */
package com.azhon.appupdate

import android.app.Activity

import com.azhon.appupdate.config.UpdateConfig
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.manager.DownloadManager

fun Activity.update(url: String, versionName: String, desc: String, config: (UpdateConfig.() -> Unit)) {
    val updateConfig = UpdateConfig()
    updateConfig.config()
    if (url.endsWith(".apk")) {
        DownloadManager.getInstance(this)
                .setApkUrl(url)
                .setApkDescription(desc.replace("\\n", "\n"))
                .setSmallIcon(updateConfig.smallIcon)
                .setTitle("发现新版本 ($versionName)")
                .setApkName(url.substring(url.lastIndexOf("/") + 1))
                .setConfiguration(UpdateConfiguration().apply {
                    setForcedUpgrade(updateConfig.forceUpdate)
                    setButtonClickListener(OnButtonClickListener { id ->
                        when (id) {
                            OnButtonClickListener.UPDATE -> updateConfig.updateFun?.invoke()
                            OnButtonClickListener.CANCEL -> updateConfig.cancelFun?.invoke()
                        }
                    })
                })
                .download()
    }
}

/**
 * Java-callable form; the plain function parameter is accepted where a receiver block is expected.
 */
@JvmName("updateFor")
fun update(activity: Activity, url: String, versionName: String, desc: String, config: (UpdateConfig) -> Unit) = activity.update(url, versionName, desc, config)

fun Activity.nomalUpdate(url: String) {
    val updateConfig = UpdateConfig()
    if (url.endsWith(".apk")) {
        DownloadManager.getInstance(this)
                .setApkUrl(url)
                .setSmallIcon(updateConfig.smallIcon)
                .setDownloadNow(true)
                .setApkName(url.substring(url.lastIndexOf("/") + 1))
                .download()
    }
}

@JvmName("nomalUpdateFor")
fun nomalUpdate(activity: Activity, url: String) = activity.nomalUpdate(url)
