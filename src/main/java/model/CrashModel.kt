/*
 * Collects crash details in nullable mutable fields and turns them into a multi-line report
 * through toString, where any unset field prints as null.
 */
package model

class CrashModel {
    /**
     * app的名字
     */
    var appName: String? = null

    var date: String? = null

    var buildType: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var vendor: String? = null
    var model: String? = null
    var osVersion: String? = null

    /**
     * 异常信息
     */
    var reason: String? = null


    override fun toString(): String {
        // Each value is quoted on its own line, vendor and model are joined on one line, and the
        // reason is placed on the line after its label.
        return "崩溃信息 :  ["
            .plus("\n")
            .plus("应用 :  '$appName'")
            .plus("\n")
            .plus("时间 :  '$date',")
            .plus("\n")
            .plus("类型 :  '$buildType',")
            .plus("\n")
            .plus("版本号 :  '$appVersion',")
            .plus("\n")
            .plus("sdk版本 :  '$sdkVersion',")
            .plus("\n")
            .plus("手机型号 :  '$vendor $model',")
            .plus("\n")
            .plus("原因 :  ")
            .plus("\n")
            .plus("'$reason'")
            .plus("\n")
            .plus("]")
    }
}
