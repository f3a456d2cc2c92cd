/*
 * Installs the DoraemonKit debug panel with EnvSwitchKit added as a custom kit and sends its web
 * door URLs to WebDoorOpener; BaseApplication calls it only in debug builds.
 */
package com.briteria.education

import android.app.Application
import com.didichuxing.doraemonkit.DoraemonKit
import java.util.ArrayList
import unnamed.EnvSwitchKit

/**
 * 插件管理器
 */
class SdkManager {
    companion object {
        /**
         * debug 环境下安装调试插件
         * @param application
         */
        fun initializeWithDefaults(application: Application) {
            val productIds:MutableList<Any> = ArrayList()
            productIds.add(EnvSwitchKit())

            DoraemonKit.install(application, productIds)
            DoraemonKit.setWebDoorCallback(WebDoorOpener)
        }
    }
}
