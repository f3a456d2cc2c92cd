/*
 * Attaches the news-centre success and failure handlers to a query; both handlers read viewModel
 * and callback from this binder.
 */
package ui.news_centre

import http.api.QueryData
import model.NewCentreResponse

/**
 * 绑定资讯查询监听
 */
class NewCentreQueryBinder(
        val viewModel: NewsCentreViewModel,
        val callback: () -> Unit) : (QueryData<NewCentreResponse>) -> Unit {
    override fun invoke(data: QueryData<NewCentreResponse>) {
        // Whichever handler runs ends by calling callback.
        data.setOnSuccessFun(NewCentreSuccessHandler(this@NewCentreQueryBinder))
        data.setOnFailFun(NewCentreFailHandler(this@NewCentreQueryBinder))
    }
}
