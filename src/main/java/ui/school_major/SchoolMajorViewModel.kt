/*
 * Holds the specialty list and the page number as LiveData for SchoolMajorActivity and issues its
 * two requests, handing the caller's result callbacks to the query configurers.
 */
package ui.school_major

import base.BaseLiveData
import model.SchoolDetail
import model.SpecialtyDetail1
import unnamed.MainBaseViewModel

class SchoolMajorViewModel:MainBaseViewModel(){

    val contentLivaData = BaseLiveData<MutableList<SpecialtyDetail1>>().apply {
        setValue(EmptyListFactory)
    }
    val pageLiveData = BaseLiveData<Int>().apply { setValue(StartPageProvider) }

    fun getSchoolInfo(nschoolId: Int,getSchoolInfoSuc:(SchoolDetail)->Unit) {

        http(apiStores.getSchoolInfo(nschoolId),SchoolDetailQueryConfigurer(getSchoolInfoSuc))
    }

    fun search(nschoolId: Int,loadDataSuccess:(Boolean)->Unit,loadDataFail:(String)->Unit) {
        // The page defaults to 1 when unset, and each request asks for 15 specialties of this
        // school, with the other arguments left as empty strings and zeros.
        var page = pageLiveData.value ?: 1
        var limit = 15
        http(apiStores.searchSpecialtyList(page, limit, "", 0, 0, nschoolId, ""),
            SpecialtyListQueryConfigurer(this,page,loadDataSuccess,loadDataFail)
        )
    }

    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))
    }

}
