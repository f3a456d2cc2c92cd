/*
 * Holds the current search keyword and a search history kept as a JSON string array in
 * SharePreferenceUtil, and requests the job and company option lists. Every history read or write
 * republishes the list to historyRecordLiveData, which the activity observes so it can clear its
 * tags when the list is empty.
 */
package ui.employment_search


import base.BaseLiveData

import contants.Constants

import java.util.ArrayList

import model.PostSearchListInfo

import unnamed.MainBaseViewModel

import util.GsonUtil
import util.SharePreferenceUtil

class EmploymentSearchViewModel : MainBaseViewModel() {

    val keyWordsLiveData = BaseLiveData<String>()// 搜索关键词
    // 历史记录
    val historyRecordLiveData = BaseLiveData<List<String>>()

    init {
        // Starts empty so that observers see a list before any read from storage.
        historyRecordLiveData.setValue { arrayListOf() }
    }

    fun setHistoryRecord(record: String) {
        // Empty keywords never enter history.
        if (record.isEmpty()) return
        val list = getHistoryRecord()
        val tmpList = arrayListOf<String>()
        if (list != null && list.isNotEmpty()) {
            tmpList.addAll(list)
        }
        // A duplicate is neither re-added nor moved to the end.
        if (!tmpList.contains(record)) {
            tmpList.add(record)
        }
        // Caps the list at 15 entries, oldest first: adding a new word to 15 entries makes 16,
        // then index 0 is removed, leaving 15.
        if (tmpList.size > 15) {
            tmpList.removeAt(0)
        }
        SharePreferenceUtil.getInstance().setValue(Constants.Key.EMPLOYMENTT_HISTORY_SEARCH_RECORD, GsonUtil.GsonString(tmpList))
        historyRecordLiveData.setValue { tmpList }
    }

    fun getHistoryRecord(): List<String>? {
        val jsonTx = SharePreferenceUtil.getInstance().getValue(Constants.Key.EMPLOYMENTT_HISTORY_SEARCH_RECORD, "")
        // No stored text means no history: publish an empty list and return null.
        if (jsonTx.isNullOrEmpty()) {
            historyRecordLiveData.setValue { arrayListOf() }
            return null
        }
        // A null parse result leaves the live data unchanged and is returned as null.
        val list = GsonUtil.jsonToList(jsonTx, String::class.java)
        if (list != null) {
            historyRecordLiveData.setValue { list }
        }
        return list
    }

    /**
     * 处理搜索结果
     */
    fun getCateListInfo(success: ((jobList: MutableList<PostSearchListInfo>, companyList: MutableList<PostSearchListInfo>) -> Unit)) {
        http(getApiStores().getJobOption(), QuerySetup(this, success))
    }

    /**
     * Produces an entry with currType 1 that carries only the given title.
     */
    fun createTileType(title: String): PostSearchListInfo {
        return PostSearchListInfo().apply {
            currType = 1
            this.title = title
        }
    }
}
