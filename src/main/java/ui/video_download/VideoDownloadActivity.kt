/*
 * Shows a course's videos grouped by chapter so the user can pick which to download, and tracks
 * how many picks would be new downloads. The video list arrives as JSON in the launching intent
 * and the view model groups it asynchronously. Selection, status and count live in the view
 * model's dataLiveData and downLoadNum, which regObserver hands to the observers. onResume
 * re-derives each item's status from stored preference flags and finished downloads. Download
 * flags the selected videos in preferences, then after a short delay opens the download manager
 * with this course's recorded tasks.
 */
package ui.video_download

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.briteria.main.R

import contants.Constants

import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.video_download_layout.*

import model.DownloadManagerItem
import model.ModelStaticData
import model.VideoDownloadInfo

import rx.rxDelay

import ui.download_manager.DownloadManagerActivity

import unnamed.MainBaseActivity

import util.GsonUtil
import util.MemorySizeUtil
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.videoIsDownload
import util.extended.inflate

import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import zlc.season.rxdownload4.recorder.TaskEntity

class VideoDownloadActivity : MainBaseActivity<VideoDownloadViewModel>(),NoneDoubleClick.NoneDoubleClickListener{

    override fun getLayoutID(): Int = R.layout.video_download_layout
    private var courseId = 0
    private var isSelectAll = false
    private var courseName= ""
    private var courseCover= ""
    /**
     * Only read in this class. When true, onResume adjusts downLoadNum for selected items that
     * have since become queued or cached.
     */
    internal var isChangeNum=false
    /**
     * Stays null until initData finds a list in dataLiveData, and setEmptyView does nothing while
     * it is null.
     */
    internal var adapter : VideoDownloadAdapter? =null


    /**
     * The !! reads throw if the launching intent lacks the course name or cover. Grouped data is
     * delivered later on the main thread, so the adapter below wraps the list dataLiveData holds
     * before grouping finishes.
     */
    override fun initData() {

        intent?.apply {
            courseName = getStringExtra(Constants.Key.COURSE_NAME)!!
            courseId = getIntExtra(Constants.Key.COURSE_ID, 0)
            courseCover = getStringExtra(Constants.Key.COURSE_COVER)!!
            val data = getStringExtra(Constants.Key.VIDEO_DOWNLOAD_LIST_INFO)
            data?.let {
                val videoDownloadList = GsonUtil.jsonToList(data, VideoDownloadInfo::class.java)
                videoDownloadList?.let { mViewModel.groupByChapterName(it) }
            }
        }

        mViewModel.dataLiveData.value?.let {
            val videoDownloadAdapter = VideoDownloadAdapter(it)

            rv_list.run {
                layoutManager = LinearLayoutManager(this@VideoDownloadActivity.context).apply { orientation = LinearLayoutManager.VERTICAL }
                (rv_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                videoDownloadAdapter.setOnItemChildClickListener(SelectItemClickListener(it,this@VideoDownloadActivity))
                videoDownloadAdapter.bindToRecyclerView(rv_list)
            }
            adapter = videoDownloadAdapter

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs each time the page returns, for example back from the download manager, so statuses
        // reflect downloads queued or finished in the meantime.
        mViewModel.dataLiveData.value?.forEachIndexed { index, videoDownloadInfo ->

            videoDownloadInfo.apply {
                // Taken before the status is overwritten. An item counts toward downLoadNum only
                // when it is selected and neither queued nor cached. For example, a selected item
                // with an empty status counts, so if it now turns out to be queued the count is
                // adjusted once.
                val wasCounted = downloadDetail?.isSelected == true && downloadDetail?.videoStatus != "已在下载列表" && downloadDetail?.videoStatus != "已缓存"
                downloadDetail?.isDownLoading = mViewModel.videoIsExitDownloadList(downloadDetail?.videoUrl ?: "")
                when {
                    downloadDetail?.isDownLoading == true -> {
                        downloadDetail?.videoStatus = "已在下载列表"
                        if (isChangeNum && wasCounted) mViewModel.downLoadNum.setValue( DownloadNumMinusOneProvider(this@VideoDownloadActivity))

                    }
                    videoIsDownload(downloadDetail?.videoUrl ?: "") -> {
                        downloadDetail?.videoStatus = "已缓存"
                        if (isChangeNum && wasCounted) {
                            mViewModel.downLoadNum.setValue(DownloadNumDecrementProvider(this@VideoDownloadActivity))
                        }
                    }
                    else -> {
                        downloadDetail?.videoStatus = ""
                    }
                }
                // Writes the updated item back at the same index so observers of dataLiveData see
                // the change.
                mViewModel.dataLiveData.setValueProperty( SetItemAtIndexAction(videoDownloadInfo,index) )
            }
        }
    }

    override fun initViews() {
        setOnClickListener(this, tvSelectAll, tvDownload)

        titleBar.setRightBtnClickListener(JumpToManagerUnchangedAction(this))
        tvSize.text = "剩余"+MemorySizeUtil.getSDAvailableSize(this)
        progressbar.progress = MemorySizeUtil.getSDAvailablePercent(this)
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSelectAll->{
                // This is a toggle: the second press clears every selection and resets the count
                // through ZeroValueProvider.
                if(isSelectAll){
                    isSelectAll = false
                    selectAllFun(false)
                    mViewModel.downLoadNum.setValue(ZeroValueProvider)
                }else{
                    isSelectAll = true
                    selectAllFun(true)
                    // Counted after selectAllFun so it reads the new flags. For example, 5 videos
                    // with 2 cached gives 3. Title rows have no download detail and are skipped.
                    val downLoadNum = Ref.IntRef()
                    downLoadNum.element =0
                    mViewModel.dataLiveData.value?.forEach{
                        it.downloadDetail?.apply {
                            if(isSelected == true && videoStatus!="已在下载列表"&&videoStatus!="已缓存"){
                                ++downLoadNum.element
                            }
                        }
                    }
                    mViewModel.downLoadNum.setValue(RefIntValueProvider(downLoadNum))
                }

            }
            R.id.tvDownload->{
                mViewModel.dataLiveData.value?.let{
                    it.forEach {videoDownloadInfo->
                        videoDownloadInfo.downloadDetail?.apply{
                            if(isSelected == true){
                                // Videos already flagged and not yet finished are skipped, so
                                // pressing twice does not queue a video again. The flag written
                                // below is what videoIsExitDownloadList and onResume read.
                                if(!mViewModel.videoIsExitDownloadList(videoUrl ?: "")){
                                    action()
                                    SharePreferenceUtil.getInstance().setValue("videoUrl"+(videoUrl ?: ""), true)
                                }
                            }
                        }
                    }
                }

                // Waits half a second before opening the manager page.
                rxDelay(500,TimeUnit.MILLISECONDS, JumpToManagerChangedAction(this))
            }
        }
    }
    private fun selectAllFun(isSelected:Boolean){
        mViewModel.dataLiveData.setValueProperty(  SetAllSelectedAction(isSelected))
    }

    override fun regObserver() {
        observe(mViewModel.dataLiveData, RefreshListObserver(this))
        observe(mViewModel.downLoadNum,UpdateDownloadButtonText(this))
    }

    fun setEmptyView(){
        val view = inflate(this, R.layout.common_no_data_view, null)
        view?.let {
            val tvText = it.findViewById<TextView>(R.id.tvText)
            val ivImage = it.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            it.run {
                adapter?.setEmptyView(this)
            }
        }
    }

    /**
     * Fills the shared per-course info, keyed by the course id string, with this course's name,
     * id, cover and task list. It then opens the manager page, passing only that id.
     */
    fun saveMyDownLoadData(downData:MutableList<DownloadManagerItem>){
        val downloadInfo = ModelStaticData.getDownloadsInfo(courseId.toString())
        downloadInfo.apply {
            this.courseName = this@VideoDownloadActivity.courseName
            this.courseId = this@VideoDownloadActivity.courseId
            this.courseCover = this@VideoDownloadActivity.courseCover
            this.downData = downData
        }
        val intent = Intent(this, DownloadManagerActivity::class.java)
        ModelStaticData.putDownloadsInfo(courseId.toString(), downloadInfo);
        intent.putExtra(Constants.Key.COURSE_ID, courseId)
        startActivity(intent)
    }
    /**
     * No error handler is given and the returned disposable is dropped. On success the mapped list
     * goes to SaveDownloadDataAction.
     */
    @SuppressLint("CheckResult")
    fun jumpToManagerPage(){
        RxDownloadRecorder.getAllTaskWithExtraInfo(courseId.toString())
            .map(MapTaskListFunction(this))
            .subscribeBy(onSuccess = SaveDownloadDataAction(this))
    }
    /**
     * Builds one manager item per recorded task in the same order, copying course fields from the
     * task. An empty list gives an empty result.
     */
    fun mapResult(list:List<TaskEntity>):MutableList<DownloadManagerItem>{
        val mReturnList = mutableListOf<DownloadManagerItem>()
        list.forEach {
            val item = DownloadManagerItem(it.task, it.status,it.task.courseId,it.task.courseName,it.task.courseImageUrl,it.task.courseStatus,it.task.videoCover)
            mReturnList.add(item)
        }
        return  mReturnList
    }
}
