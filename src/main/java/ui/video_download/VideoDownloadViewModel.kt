/*
 * Holds the page's list and the count of selected videos to download, and turns a flat video list
 * into the grouped list. groupByChapterName ignores null input and groups by chapter key. It maps
 * the groups on an io thread, collects them into one list and hands it to PostDataConsumer on the
 * main thread.
 */
package ui.video_download

import base.BaseLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.VideoDownloadInfo

import unnamed.MainBaseViewModel

import util.SharePreferenceUtil
import util.videoIsDownload

class VideoDownloadViewModel : MainBaseViewModel() {
    val dataLiveData: BaseLiveData<MutableList<VideoDownloadInfo>> = BaseLiveData<MutableList<VideoDownloadInfo>>().apply {  setValue(NewInfoListProvider)}
    val downLoadNum: BaseLiveData<Int> = BaseLiveData<Int>().apply{ setValue(ZeroCountProvider)}

    fun groupByChapterName(list: List<VideoDownloadInfo>?){
        list?.let {
            Observable.fromIterable(it)
                    .groupBy (ChapterNameMapper)
                    .observeOn(Schedulers.io())
                    .flatMap(GroupToObservableMapper(this))
                    .toList()
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PostDataConsumer(this))
        }

    }
   
     /**
      * True only while the preference flag set on download is present and the file is not
      * finished. For example, a set flag with a finished file gives false, so onResume then shows
      * the video as cached.
      */
     fun videoIsExitDownloadList(videoUrl :String):Boolean{
         
          val isComplete =videoIsDownload(videoUrl)
          val isDownLoading = SharePreferenceUtil.getInstance().getValue("videoUrl"+videoUrl,false)
          return isDownLoading && !isComplete
    }
}
