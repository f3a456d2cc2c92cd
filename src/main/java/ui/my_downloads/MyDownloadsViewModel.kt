/*
 * Builds the downloads list from every task recorded by RxDownload4. getData loads all recorded
 * tasks, groups them by course in mapResult, and appends each course summary to the existing list
 * in dataLiveData, so callers clear the list first. The live data is seeded with an empty list at
 * construction.
 */
package ui.my_downloads

import android.annotation.SuppressLint

import base.BaseLiveData

import io.reactivex.rxkotlin.subscribeBy

import model.DownloadManagerItem
import model.MyDownloadsInfo

import unnamed.MainBaseViewModel

import util.getDownloadFileSize

import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import zlc.season.rxdownload4.recorder.TaskEntity

class MyDownloadsViewModel : MainBaseViewModel() {

    val dataLiveData = BaseLiveData<MutableList<MyDownloadsInfo>>()

    init {
        dataLiveData.setValue(EmptyListFactory)
    }

    @SuppressLint("CheckResult")
    fun getData() {
        RxDownloadRecorder.getAllTask().map {
            mapResult(it)
        }.subscribeBy {
            it.entries.forEach { info ->
                dataLiveData.postValueProperty { data -> data.add(info.value) }
            }
        }
    }

    private fun mapResult(list: List<TaskEntity>): Map<String, MyDownloadsInfo> {
        val temp = mutableListOf<DownloadManagerItem>()
        list.forEach {
            temp.add(
                DownloadManagerItem(
                    it.task, it.status, it.task.courseId, it.task.courseName, it.task.courseImageUrl, it.task.courseStatus
                )
            )
        }

        val result = mutableMapOf<String, MyDownloadsInfo>()
        // one entry per course, summing the size of its completed downloads
        temp.groupBy { it.courseId }.entries.forEach { map ->
            var mySize = 0L
            // Only tasks whose last status is Completed count toward the lesson count and the
            // summed size; for example, a course with three tasks, two completed, gets
            // myDownLoadHour 2.
            val completeList = map.value.filter { it.lastStatus is Completed }
            completeList.forEach {
                mySize += it.task.url.getDownloadFileSize()
            }
            // Cover, id and name come from the group's first task, which groupBy guarantees
            // exists; downData keeps every task, finished or not.
            result[map.key.toString()] = MyDownloadsInfo(
                courseCover = map.value[0].courseCover,
                courseId = map.value[0].courseId,
                courseName = map.value[0].courseName,
                downData = map.value,
                myDownLoadHour = completeList.size,
                myDownLoadSize = mySize
            )
        }
        return result
    }
}
