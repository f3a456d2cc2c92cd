/*
 * Maps AppBarLayout scroll offsets to CIRCLE_HOME_TEXT events sent through EventBusUtil; being a
 * stateless singleton, one instance can serve any app bar.
 */
package ui.new_home2_1

import com.google.android.material.appbar.AppBarLayout

import contants.Constants

import eventbus.EventBusUtil

import kotlin.math.abs

import model.Event

/**
 * AppBar偏移监听器
 * 完全折叠时发送“回顶部”文本事件，否则发送“首页”文本事件
 */
internal object AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appbarlayout: AppBarLayout, verticalOffset: Int) {
        val offset = abs(verticalOffset)
        // verticalOffset goes from 0 when expanded down to -totalScrollRange when collapsed: with
        // range 300, offset -300 sends "回顶部" and -120 sends "首页". An event is sent on every
        // callback, even if the text is unchanged.
        if (offset == appbarlayout.totalScrollRange) {
            EventBusUtil.sendEvent(Event(Constants.EventCode.CIRCLE_HOME_TEXT, "回顶部"))
        } else {
            EventBusUtil.sendEvent(Event(Constants.EventCode.CIRCLE_HOME_TEXT, "首页"))
        }
    }
}
