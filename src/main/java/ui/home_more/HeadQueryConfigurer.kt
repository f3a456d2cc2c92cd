/*
 * Fills in the success and failure callbacks of a head query. On success, any head whose name
 * equals the given name is marked selected. If that head has levels, its first level is also
 * selected and passed to the callback. A search keyword for the head is then posted. After that,
 * the whole response replaces the contents of the view model's head list. Failures are ignored.
 */
package ui.home_more

import http.api.QueryData
import model.HomeMoreHeadResponse
import model.LevelsData
import model.SearchKeyWord

class HeadQueryConfigurer(
    private val viewModel: HomeMoreViewModel,
    private val name: String,
    private val callback: (List<LevelsData>) -> Unit
) : (QueryData<List<HomeMoreHeadResponse>>) -> Unit {
    override fun invoke(queryData: QueryData<List<HomeMoreHeadResponse>>) {
        configureQuery(queryData)
    }
    private fun configureQuery(queryData: QueryData<List<HomeMoreHeadResponse>>) {
        queryData.onSuccessFun = lambda@{ data, _ ->
            data?.forEach {
                if (it.name == name) {
                    // Stays null when the head has no levels, so the keyword then carries no level
                    // id.
                    var levelId: Int? = null
                    it.isSelected = true
                    if (!it.levels.isNullOrEmpty()) {
                        it.levels[0].isSelected = true
                        levelId = it.levels[0].id
                        callback.invoke(it.levels)
                    }
                    viewModel.keyWordsLiveData.setValue { SearchKeyWord(it.id, levelId, it.isRow) }
                }
            }
            data?.let {
                viewModel.headLiveData.setValueProperty { list ->
                    list.clear()
                    list.addAll(it)
                }
            }
        }
        queryData.onFailFun = ErrorIgnoringHandler
    }

}
