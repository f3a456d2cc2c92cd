/*
 * Holds the current search keyword and the search history, persisting the history in shared
 * preferences as a JSON string list. getHistoryRecord reads and parses that string and mirrors the
 * result into historyRecordLiveData. setHistoryRecord builds on getHistoryRecord's result, appends
 * a new keyword, keeps at most 15 and writes both the preference and the LiveData.
 */
package ui.home_search

import base.BaseLiveData
import contants.Constants
import unnamed.MainBaseViewModel
import util.GsonUtil
import util.SharePreferenceUtil
import util.extended.Otherwise
import util.extended.WithData

class HomeSearchViewModel : MainBaseViewModel() {

    val keyWordsLiveData = BaseLiveData<String>()

    val historyRecordLiveData = BaseLiveData<MutableList<String>>()

    init {
        // History starts as an empty mutable list before anything is read from preferences.
        historyRecordLiveData.setValue { mutableListOf() }
    }

    /**
     * New keywords are appended, so index 0 is the oldest; a duplicate is neither added again nor
     * moved. Example: with 15 stored, a new keyword makes 16 and the first is dropped, leaving 15.
     */
    fun setHistoryRecord(record: String) {
        if (record.isEmpty()) {
            Otherwise
        } else {
            val hotList = getHistoryRecord()

            val recordList = mutableListOf<String>()
            if (!hotList.isNullOrEmpty()) {
                recordList.addAll(hotList)
            }
            if (!recordList.contains(record)) {
                recordList.add(record)
            }
            //最多保留15条记录，超出时移除最早的一条
            if (recordList.size > 15) {
                recordList.removeAt(0)
            }
            SharePreferenceUtil.getInstance()
                .setValue(Constants.Key.HISTORY_SEARCH_RECORD, GsonUtil.GsonString(recordList))
            WithData(historyRecordLiveData.setValueProperty {
                it.clear()
                it.addAll(recordList)
            })
        }
    }


    fun getHistoryRecord(): List<String>? {
        val hotStr = SharePreferenceUtil.getInstance()
            .getValue(
                Constants.Key.HISTORY_SEARCH_RECORD,
                ""
            )
        // A missing or empty preference clears the LiveData and returns null; if parsing yields
        // null, the LiveData is left unchanged.
        return if (hotStr.isNullOrEmpty()) {
            historyRecordLiveData.setValueProperty { it.clear() }
            null
        } else {
            val list = GsonUtil.jsonToList(hotStr, String::class.java)
            list?.let { cached ->
                historyRecordLiveData.setValueProperty {
                    it.clear()
                    it.addAll(cached)
                }
            }
            list
        }
    }
}
