package com.azhon.appupdate.config

import androidx.annotation.LayoutRes

import com.azhon.appupdate.R

class UpdateConfig {

    @LayoutRes
    var layoutResId: Int = 0 //自定义 apk 下载布局


    /**
     * 强制版本：
     * true:强制更新
     * false:不强制更新
     */
    var forceUpdate = false


    /**
     * apk 在下载时，通知栏显示的图标
     */
    var smallIcon = R.drawable.ic_download

    /**
     * When null, the matching button runs no extra action.
     */
    var cancelFun : (() -> Unit)? = null //取消下载 apk 方法
    var updateFun : (() -> Unit)? = null //确认下载 apk 方法
}
