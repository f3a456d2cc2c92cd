/*
 * Requests the news categories and passes the result to the given callback through
 * CateListQueryBinder.
 */
package ui.news_list

import model.NewsCate
import unnamed.MainBaseViewModel

/**
 * 资讯列表集合ViewModel
 */
class NewsListViewModel : MainBaseViewModel() {
    fun getNewsList(getCateInfoSuc: (List<NewsCate>?) -> Unit) {
        http(apiStores.getNewsCateInfo(),
                CateListQueryBinder(getCateInfoSuc))
    }
}
