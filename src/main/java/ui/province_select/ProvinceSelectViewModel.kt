/*
 * Holds the single mutable row list the province screen displays and fills it from the
 * province-list request. Each pinyin group becomes a title row followed by its province rows.
 * Search rewrites the list's contents in place from a caller-supplied full list.
 */
package ui.province_select

import base.BaseLiveData
import model.ProvinceList
import model.SelectProvinceItem
import unnamed.MainBaseViewModel
import util.RegexUtils
import util.toast
import java.util.Locale

class ProvinceSelectViewModel:MainBaseViewModel(){
    val dataLiveData = BaseLiveData<MutableList<SelectProvinceItem>>().apply {
        setValue { arrayListOf() }
    }

    fun search(keyWord:String, list: ArrayList<SelectProvinceItem>) {
        val result = arrayListOf<SelectProvinceItem>()
        var keyword= keyWord
        // Only all-letter input is lowercased, so capitals still match lowercase pinyin, while
        // other text is compared as typed.
        if (RegexUtils.isOnlyLetter(keyword)) {
            keyword = keyword.lowercase(Locale.getDefault())
        }
        for (d in list) {
            // Title rows have no province, so results hold only province rows.
            if (d.province?.name?.contains(keyword) == true || d.province?.pinyin?.contains(keyword) == true) {
                result.add(d)
            }
        }

        dataLiveData.setValueProperty {
            it.clear()
            it.addAll(result)
        }
    }


    fun getProvinceInfo(getProvinceInfoSuc:(list:ArrayList<SelectProvinceItem>)->Unit){
        http(getApiStores().getProvinceList()) {
            onSuccessFun = { data, _ ->
                val list = dealData(data)
                getProvinceInfoSuc(list)
            }
            onFailFun = { error, _ ->
                toast(error)
            }
        }
    }

    private fun dealData(list: List<ProvinceList>?): ArrayList<SelectProvinceItem> {
        // For example, group A with two provinces and group B with one yield five rows: title A,
        // A1, A2, title B, B1. A null list yields none.
        val infoList = arrayListOf<SelectProvinceItem>()
        list?.forEach {itemData ->
            infoList.add(SelectProvinceItem().apply {
                currType=0
                title = itemData.pinyin
            })
            itemData.list?.forEach {
                infoList.add(SelectProvinceItem().apply {
                    currType=1
                    // Province rows copy the group pinyin as their title, which the activity's
                    // scroll sync reads.
                    title = itemData.pinyin
                    this.province = it
                })
            }
        }
        // The rows are appended without clearing, before the caller's callback runs.
        dataLiveData.setValueProperty {
            it.addAll(infoList)
        }
        return infoList
    }

}
