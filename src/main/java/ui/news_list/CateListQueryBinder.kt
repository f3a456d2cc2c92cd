/*
 * Attaches the category handlers to a query: success hands the categories to callback, and failure
 * only shows a toast.
 */
package ui.news_list

import http.api.QueryData
import model.NewsCate

/**
 * 绑定查询监听事件
 */
class CateListQueryBinder(val callback: (List<NewsCate>?) -> Unit) : (QueryData<List<NewsCate>>) -> Unit {
    override fun invoke(data: QueryData<List<NewsCate>>) {
        data.setOnSuccessFun(CateListSuccessHandler(this))
        data.setOnFailFun(CateListFailHandler)
    }
}
