/*
 * Handles a loaded course-hour list. It shows the list view and publishes the list on the event
 * bus. It then starts playback from the first period of the first hour, either as a live stream or
 * as a video fetch. Finally it rebuilds the fragment's flat period list and publishes it as a
 * sticky event. It reads and writes fragment state: the live flag, the download-page flag, the
 * loading dialog and the list.
 */
package ui.polyv_play_back.class_hour

import android.view.View
import android.widget.LinearLayout
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.CourseHour
import model.Event
import widget.GroupListView

/**
 * 处理课时列表加载完成的逻辑
 */
internal class HourListLoadedHandler(private val fragment: ClassHourFragment) : (List<CourseHour>?) -> Unit {
    override fun invoke(hourList: List<CourseHour>?) {
        // The list view is shown here whatever the size of the list; the separate empty-view
        // toggler handles the empty case.
        fragment.view!!.findViewById<GroupListView>(R.id.gvContents).visibility = View.VISIBLE
        fragment.view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE

        EventBusUtil.sendEvent(Event(Constants.EventCode.GET_CLASS_HOUR_LIST, hourList))
        fragment.view!!.findViewById<GroupListView>(R.id.gvContents).setParentItems(hourList, fragment.mIsLive)
        val firstPeriodList = hourList?.firstOrNull()?.periods
        // Playback starts only when the first hour has at least one period and the page was not
        // opened from downloads. Otherwise, for example with an empty or null list, the loading
        // dialog is closed.
        if (hourList != null && firstPeriodList != null && firstPeriodList.isNotEmpty() && !fragment.mIsFromDownloadPage) {
            // A missing period id or video id defaults to 0.
            val periodId: Int = firstPeriodList[0].periodId ?: 0
            val pullUrl: String = hourList[0].pullUrl ?: ""
            // In live mode, the dialog is closed here and the period id and pull URL are
            // published. In playback mode, the fragment fetches video info for the first period
            // instead.
            if (fragment.mIsLive) {
                if (fragment.loadingDialog != null && fragment.loadingDialog!!.isShowLoading) {
                    fragment.loadingDialog!!.dismiss()
                }
                EventBusUtil.sendEvent(Event(Constants.EventCode.PERIOD_ID_CHANGE, periodId))
                EventBusUtil.sendEvent(Event(Constants.EventCode.INIT_PULL_URL, pullUrl))
            } else {
                val vid: Int = firstPeriodList[0].videoId ?: 0
                val videoTitle: String = firstPeriodList[0].periodName ?: ""
                fragment.getVideoInfo(vid, videoTitle, periodId)
            }
        } else {
            if (fragment.loadingDialog != null && fragment.loadingDialog!!.isShowLoading) {
                fragment.loadingDialog!!.dismiss()
            }
        }

        // The flat list is cleared and refilled. Each period records its position; for example,
        // the second period of the third hour gets parent index 2 and child index 1.
        fragment.list.clear()
        hourList?.forEachIndexed { index, courseHour ->
            courseHour.periods?.forEachIndexed { i, info ->
                info.childIndex = i
                info.parentIndex = index
                // Only the first period of the first hour is marked as playing, and not when
                // coming from the download page.
                if (index == 0 && i == 0 && !fragment.mIsFromDownloadPage) {
                    info.playing = true
                }
                // Appends to fragment.list, which was cleared before the loop.
                fragment.list.add(info)
            }
            // This is inside the outer loop, so it is sent once per course hour, each time with
            // the periods gathered so far.
            EventBusUtil.sendStickyEvent(Event(Constants.EventCode.GET_LAND_VIDEO_LIST, fragment.list))
        }
    }
}
