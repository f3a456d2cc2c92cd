/*
 * Shows a course's lesson list and turns selections in it into event bus messages. On view setup
 * it fills the header, shows a loading dialog and requests the list, and regObserver hands the
 * view model's list data to EmptyViewToggler. Selecting a video broadcasts the id and period
 * changes, fetches the video info and broadcasts PLAY_VIDEO with it. Incoming events unlock the
 * list, mark a video or mirror a selection made elsewhere. The course id, name, status and
 * isCanClick must be set before initViews reads them.
 */
package ui.polyv_play_back.class_hour

import android.view.View
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import model.ChapterDetail
import model.Event
import model.VideoIdChange

import unnamed.MainBaseFragment

import util.toast

import widget.GroupListView
import widget.LoadingDialog

class ClassHourFragment : MainBaseFragment<ClassHourViewModel>(), GroupListView.SelectVideoListener {
    var mCourseId: Int = 0
    var mIsLive: Boolean = false
    var mIsFromDownloadPage: Boolean = false
    var mCourseName: String = ""
    var mStatus: String = ""
    var isCanClick = false
    /**
     * A plain setter here would clash with isCanClick's own setCanClick on the JVM, so both
     * accessors are renamed; canClick reads and writes the same field as isCanClick.
     */
    @get:JvmName("getCanClickAlias") @set:JvmName("setCanClickAlias")
    var canClick: Boolean
        get() = isCanClick
        set(value) { isCanClick = value }
    internal var list: MutableList<ChapterDetail> = mutableListOf()
    internal var loadingDialog: LoadingDialog? = null

    override fun getLayoutID() = R.layout.class_hour_fragment

    override fun initViews(view: View) {

        requireView().findViewById<TextView>(R.id.tvTitle).text = mCourseName
        requireView().findViewById<TextView>(R.id.tvStatus).text = mStatus
        requireView().findViewById<GroupListView>(R.id.gvContents).setCanClick(isCanClick)
        requireView().findViewById<GroupListView>(R.id.gvContents).setOnSelectVideoListener(this)

        context?.let {
            loadingDialog = LoadingDialog(it)
        }
        loadingDialog?.show()
        // No request is sent when mCourseId is 0.
        getMViewModel().getClassHour(mCourseId, HourListLoadedHandler(this), LoadErrorToastHandler(this))

    }

    override fun initData() {

    }

    override fun regObserver() {
        observe(getMViewModel().dataLiveData, EmptyViewToggler(this))
    }

    override fun selectVideo(videoId: Int, videoTitle: String, periodId: Int) {
        getVideoInfo(videoId, videoTitle, periodId)
        // Only this path broadcasts LAND_PERIOD_ID_CHANGE; playback-video selections skip it.
        EventBusUtil.sendEvent(Event(Constants.EventCode.LAND_PERIOD_ID_CHANGE, periodId))

    }

    override fun selectLivePlayBackVideo(videoId: Int, videoTitle: String?, periodId: Int) {
        getVideoInfo(videoId, videoTitle ?: "", periodId)

    }

    override fun selectLive(periodId: Int, pullUrl: String?) {
        // The player reads the period id from this event and asks for the live room itself.
        EventBusUtil.sendEvent(Event(Constants.EventCode.ENTER_LIVE_ROOM, periodId))
    }

    internal fun getVideoInfo(videoId: Int, videoTitle: String, periodId: Int) {
        // The comparison is false for a null dialog, so a missing dialog is skipped and a visible
        // one is not shown again.
        if (loadingDialog?.isShowLoading == false) {
            loadingDialog?.show()
        }
        // These two events go out before the info request, so listeners update even if the request
        // then fails.
        EventBusUtil.sendEvent(Event(Constants.EventCode.VIDEO_ID_CHANGE, videoId))
        EventBusUtil.sendEvent(Event(Constants.EventCode.PERIOD_ID_CHANGE, periodId))

        getMViewModel().getVideoInfo(videoId, getInfoSuc = {
            loadingDialog?.dismiss()
            if (it != null) {
                // The list's title replaces the fetched one, and a null result is still broadcast
                // with PLAY_VIDEO.
                it.videoTitle = videoTitle
            }
            EventBusUtil.sendEvent(Event(Constants.EventCode.PLAY_VIDEO, it))
        }, getInfoFail = {
            loadingDialog?.dismiss()
            toast(it)
        })
    }

    override fun isUseEventBus() = true

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.CHILD_ITEM_CAN_CLICK -> {
                requireView().findViewById<GroupListView>(R.id.gvContents).setCanClick(true)
            }

            Constants.EventCode.SHOW_VIDEO_STATUS -> {
                val videoId = event.data as Int
                requireView().findViewById<GroupListView>(R.id.gvContents).fistPlayVideo(videoId)
            }

            Constants.EventCode.LAND_VIDEO_ID_CHANGE -> {
                val videoIdChange = event.data
                // Data of any other type is ignored; otherwise the video is fetched and the list
                // selection moves to the given group and child.
                if (videoIdChange is VideoIdChange) {
                    getVideoInfo(videoIdChange.videoId, videoIdChange.videoTitle, videoIdChange.periodId)
                    requireView().findViewById<GroupListView>(R.id.gvContents).landSelectVideo(videoIdChange.parentIndex, videoIdChange.childIndex,
                            videoIdChange.videoId)
                }
            }
        }
    }


}
