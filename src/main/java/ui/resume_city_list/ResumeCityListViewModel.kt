package ui.resume_city_list

import base.BaseLiveData
import model.ResumeCityList
import model.SelectResumeCityItem
import unnamed.MainBaseViewModel
import util.RegexUtils
import util.toast
import java.util.Locale

class ResumeCityListViewModel : MainBaseViewModel() {
    /**
     * Rows shown. Starts as an empty list so the activity can build its adapter before any data
     * arrives.
     */
    val dataLiveData = BaseLiveData<MutableList<SelectResumeCityItem>>().apply {
        setValue { arrayListOf() }
    }

    /**
     * Shows the city rows of list whose name or pinyin contains keyWord (letters matched in lower
     * case), without the letter titles.
     */
    fun search(keyWord: String, list: ArrayList<SelectResumeCityItem>) {
        var keyword = keyWord
        if (RegexUtils.isOnlyLetter(keyword)) {
            keyword = keyword.lowercase(Locale.getDefault())
        }
        val result = list.filter {
            it.city?.name?.contains(keyword) == true || it.city?.pinyin?.contains(keyword) == true
        }
        dataLiveData.setValueProperty {
            it.clear()
            it.addAll(result)
        }
    }

    /**
     * 现居城市: the same city list as getCityInfo (the server has one city list).
     */
    fun getNativeCityInfo(getCityInfoSuc: (list: ArrayList<SelectResumeCityItem>) -> Unit) {
        getCityInfo(getCityInfoSuc)
    }

    /**
     * 工作城市列表: loads the cities grouped by letter; the rows go to dataLiveData and to
     * getCityInfoSuc.
     */
    fun getCityInfo(getCityInfoSuc: (list: ArrayList<SelectResumeCityItem>) -> Unit) {
        http(getApiStores().getResumeCityList()) {
            onSuccessFun = { data, _ ->
                getCityInfoSuc(dealData(data))
            }
            onFailFun = { error, _ ->
                toast(error)
            }
        }
    }

    /**
     * Each group gives one title row then its city rows, all titled with the group's pinyin: a
     * group with two cities yields [title, c1, c2]. The rows are also added to dataLiveData.
     */
    fun dealData(list: List<ResumeCityList>?): ArrayList<SelectResumeCityItem> {
        val infoList = arrayListOf<SelectResumeCityItem>()
        list?.forEach { itemData ->
            infoList.add(SelectResumeCityItem().apply {
                currType = SelectResumeCityItem.aZType
                title = itemData.pinyin
            })
            itemData.list?.forEach {
                infoList.add(SelectResumeCityItem().apply {
                    currType = SelectResumeCityItem.contentType
                    title = itemData.pinyin
                    city = it
                })
            }
        }
        dataLiveData.setValueProperty {
            it.addAll(infoList)
        }
        return infoList
    }
}
