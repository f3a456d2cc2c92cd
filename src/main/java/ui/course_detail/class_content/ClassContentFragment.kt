/*
 * Lists a course's class hours and, when the user picks a video, fetches its playback info for
 * trial viewing. initViews creates the loading dialog, registers this fragment as the list's
 * select listener and asks ClassContentViewModel for the hours of mCourseId. CourseHourObserver
 * and ShowCourseHoursCallback switch between the list and the empty view. mCourseId must be set
 * before initViews runs, because a value of 0 sends no request.
 */
package ui.course_detail.class_content

import android.view.View
import com.briteria.main.R
import unnamed.MainBaseFragment
import widget.LoadingDialog
import widget.PaidCourseGroupListView
import widget.PaidCourseGroupListView.SelectVideoListener

class ClassContentFragment : MainBaseFragment<ClassContentViewModel>(), SelectVideoListener {
    var mCourseId: Int = 0
    var mIsLive: Boolean = false
    /**
     * Stays null if initViews runs without a context, so every use goes through a null check or a
     * safe call.
     */
    internal var loadingDialog: LoadingDialog? = null

    override fun getLayoutID(): Int {
        return R.layout.class_content_layout
    }

    override fun regObserver() {
        observe(mViewModel.dataLiveData, CourseHourObserver(this@ClassContentFragment))
    }

    override fun initData() {

    }

    override fun initViews(view: View) {
        context?.let {
            loadingDialog = LoadingDialog(it)
        }

        requireView().findViewById<PaidCourseGroupListView>(R.id.gvContents).setOnSelectVideoListener(this@ClassContentFragment)

        mViewModel.getClassHour(mCourseId, ShowCourseHoursCallback(this@ClassContentFragment), ToastMessageCallback)
    }

    /**
     * 获取视频详细信息 用于试看
     */
    private fun getVideoInfo(videoId: Int, videoTitle: String, periodId: Int) {
        // Does not call show() again while the dialog is already showing, so repeated taps do not
        // stack shows.
        if (loadingDialog != null && loadingDialog!!.isShowLoading.not()) {
            loadingDialog?.show()
        }
        mViewModel.getVideoInfo(videoId, periodId, TrySeeVideoCallback(this, videoTitle), VideoInfoFailCallback(this))
    }


    override fun selectVideo(videoId: Int, videoTitle: String?, periodId: Int) {
        var tmpTitle = videoTitle
        // A null title becomes an empty string because getVideoInfo and TrySeeVideoCallback need a
        // non-null String.
        if (tmpTitle == null) tmpTitle = ""
        getVideoInfo(videoId, tmpTitle, periodId)
    }
}
