/*
 * Backs the playback screen: it collects downloadable video entries for a course into
 * dataLiveData, fetches the player configuration, course and live-room details, reports watch
 * progress and toggles course following. REST calls go through http with a configurer object that
 * installs the result handlers. The two live-room checks use the Polyv SDK executor instead and
 * keep their Disposable, so that onCleared can cancel them. dataLiveData starts from
 * EmptyVideoListSupplier, and each new entry reaches it through setContentInfo.
 */
package ui.polyv_play_back

import api.ApiService
import base.BaseLiveData
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO
import com.easefun.polyv.cloudclass.net.PolyvApiManager
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import model.CourseHour
import model.VideoDownloadDetail
import model.VideoDownloadInfo
import unnamed.MainBaseViewModel

class PolyvPlayerViewModel : MainBaseViewModel() {
    val dataLiveData: BaseLiveData<List<VideoDownloadInfo>> = BaseLiveData()

    init {
        dataLiveData.setValue(EmptyVideoListSupplier)
    }

    /**
     * Wraps a fetched download detail and its chapter name into one VideoDownloadInfo, then hands
     * it to dataLiveData wrapped in an AddToListAction.
     */
    internal fun setContentInfo(info: VideoDownloadDetail, name: String) {
        val vinfo = VideoDownloadInfo()
        vinfo.chapterName = name
        vinfo.downloadDetail = info
        dataLiveData.setValueProperty(AddToListAction(vinfo))
    }

    /**
     * Issues one video-info request for a single period, and the course fields passed in go to
     * PlaybackQueryConfigurer, which handles the response.
     */
    private fun getVideoInfo(
        videoId: Int, playName: String, chapterName: String, courseId: Int,
        courseCover: String, courseName: String, courseStatus: String
    ) {
        val callFun = getApiStores<ApiService>().getVideoInfo(videoId)
        http(
            call = callFun,
            configurer = PlaybackQueryConfigurer(
                this,
                playName,
                courseId,
                courseCover,
                courseName,
                courseStatus,
                chapterName
            )
        )
    }

    //登录id，加密秘钥，只读密钥，读写密钥
    fun getPolivConfig(initPoliv: (String, String, String, String) -> Unit) {
        // Results arrive through PolyvConfigRequestConfig, which sets up the SDK clients before it
        // calls initPoliv.
        val callFun = getApiStores<ApiService>().getPolyvConfig()
        http(call = callFun, configurer = PolyvConfigRequestConfig(initPoliv))
    }

    /**
     * 获取下载列表
     * courseType 课程类型
     */
    fun getDownloadList(
        courseType: String,
        courseList: List<CourseHour>?,
        courseId: Int,
        courseCover: String,
        courseName: String,
        courseStatus: String
    ) {
        //直播课只取已结束的课时
        if (courseType == "直播") {
            // A null course list or a null periods list sends no requests, and a missing videoId
            // is sent as 0.
            courseList?.forEach {
                it.periods?.forEach { chapter ->
                    val isOver = chapter?.isOver
                    // Only periods whose isOver equals 4 are fetched, and a null chapter gives a
                    // null isOver, so it is skipped.
                    if (isOver == 4) {
                        getVideoInfo(
                            chapter.videoId ?: 0, chapter.periodName ?: "", it.chapterName ?: "",
                            courseId, courseCover, courseName, courseStatus
                        )
                    }
                }
            }
        } else {
            // Other course types fetch every period with no status filter.
            courseList?.forEach {
                it.periods?.forEach { chapter ->
                    getVideoInfo(
                        chapter.videoId ?: 0, chapter.periodName ?: "", it.chapterName ?: "",
                        courseId, courseCover, courseName, courseStatus
                    )
                }
            }
        }
    }

    /**
     * 提交播放进度
     */
    fun submitLookTime(videoId: Int, lookTime: Int, totalTime: Long) {
        val callFun = getApiStores<ApiService>().submitLookTime(
            videoId, lookTime, totalTime
        )
        // The submitted values are also given to RecordReportRequest, which handles the response.
        http(call = callFun, configurer = RecordReportRequest(videoId, lookTime, totalTime))
    }

    fun getLiveInfo(
        courseId: Int,
        getLiveInfoSuc: (String) -> Unit,
        getLiveInfoFail: (String) -> Unit
    ) {
        val callFun = getApiStores<ApiService>().getCourseInfo(courseId)
        http(call = callFun, configurer = LiveInfoRequestConfig(getLiveInfoSuc, getLiveInfoFail))
    }

    /**
     * Holds the live-status request so that onCleared can dispose it.
     */
    private var verifyDispose: Disposable? = null
    fun requestLiveStatus(
        channelId: String,
        getLiveInfoSuc: (Boolean) -> Unit,
        getLiveInfoFail: (String) -> Unit
    ) {
        verifyDispose = PolyvResponseExcutor.excuteUndefinData(
            PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channelId),
            object : PolyvrResponseCallback<PolyvLiveStatusVO<*>>() {
                override fun onSuccess(liveStatusVO: PolyvLiveStatusVO<*>?) {
                    liveStatusVO?.data?.let {
                        // For example, data "live,alone" splits into [live, alone], so isAlone is
                        // true; trailing empty items are dropped, and null data calls neither
                        // callback.
                        val controls = it.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        //逗号分隔的状态中第二项为alone时回调true
                        val isAlone = "alone" == controls[1]
                        getLiveInfoSuc(isAlone)
                    }
                }

                override fun onFailure(responseBean: PolyvResponseBean<PolyvLiveStatusVO<*>>?) {
                    super.onFailure(responseBean)
                    // The failure callback gets the response message, or an empty string when
                    // there is none.
                    val msg = responseBean?.message ?: ""
                    getLiveInfoFail(msg)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Errors pass a fixed message instead of the throwable's text.
                    getLiveInfoFail("进入直播间异常")
                }
            })
    }

    private var liveDetailDisposable: Disposable? = null
    fun requestLiveDetail(
        channelId: String,
        getLiveInfoFail: (String) -> Unit,
        onSuccess: Consumer<String>
    ) {

        // Any earlier detail request that is still running is disposed first, so only the latest
        // one can reach the callbacks.
        liveDetailDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        liveDetailDisposable = PolyvResponseExcutor.excuteUndefinData(
            PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channelId),
            object : PolyvrResponseCallback<PolyvLiveClassDetailVO>() {
                override fun onSuccess(polyvLiveClassDetailVO: PolyvLiveClassDetailVO) {
                    // Anything thrown while reading rtcType or inside the consumer is printed, and
                    // getLiveInfoFail is called.
                    try {
                        onSuccess.accept(polyvLiveClassDetailVO.data.rtcType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getLiveInfoFail("进入直播间异常")
                    }

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getLiveInfoFail("进入直播间异常")
                }
            })

    }

    /**
     * 服务器码率与其数字转换
     */
    fun getBitRate(type: String): Int {
        // Maps the server's bit-rate names to 1 through 3, so "mp4_high" gives 2; any other name
        // gives 0.
        return when (type) {
            "mp4_fluent" -> {
                //流畅
                1
            }
            "mp4_high" -> {
                //中等
                2
            }
            "mp4_super" -> {
                //超清
                3
            }
            else -> {
                0
            }
        }
    }

    /**
     * 关注课程
     */
    fun courseCollect(courseId: Int, sucFun: () -> Unit, failFun: (String) -> Unit) {
        val callFun = getApiStores<ApiService>().courseCollect(courseId)
        // Following and unfollowing use different configurers, AltQueryConfigurer and
        // QueryConfigurer, and each gets the same success and failure callbacks.
        http(callFun, AltQueryConfigurer(sucFun, failFun))
    }

    /**
     * 取消关注课程
     */
    fun cancelCourseCollect(courseId: Int, sucFun: () -> Unit, failFun: (String) -> Unit) {
        val callFun = getApiStores<ApiService>().cancelCourseCollect(courseId)
        http(callFun, QueryConfigurer(sucFun, failFun))

    }

    override fun onCleared() {
        // Disposes both SDK requests if they are still active, then calls isCancelHttp(false).
        super.onCleared()
        verifyDispose?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        liveDetailDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        isCancelHttp(false)
    }

}
