/*
 * View model holding the download list and the count of items selected for deletion, plus a
 * repeating status refresh.
 */
package ui.download_manager

import base.BaseLiveData

import io.reactivex.disposables.Disposable

import model.DownloadManagerItem

import rx.rxInterval

import unnamed.MainBaseViewModel

class DownloadManagerViewModel : MainBaseViewModel() {
    var intervalDispose: Disposable? = null
    val dataLiveData: BaseLiveData<MutableList<DownloadManagerItem>> = BaseLiveData<MutableList<DownloadManagerItem>>()
    val deleteNum: BaseLiveData<Int> = BaseLiveData<Int>()

    init {
        // Starting with an empty list and a count of 0 keeps observers and the activity's reads
        // from seeing null.
        dataLiveData.setValue { mutableListOf() }
        deleteNum.setValue { 0 }
    }

    fun refreshData() {
        // Any earlier subscription is disposed first, so repeated calls never leave two refresh
        // loops running.
        intervalDispose?.dispose()
        // Runs StatusRefreshAction at a 2-second interval and keeps the Disposable so it can be
        // stopped later.
        intervalDispose = rxInterval(2L, java.util.concurrent.TimeUnit.SECONDS, StatusRefreshAction(this))
    }

    override fun onCleared() {
        super.onCleared()
        intervalDispose?.dispose()
    }
}
