/*
 * Holds the view model, the requested page and three callbacks, and on invocation installs a
 * JobListResponseHandler that receives this builder so it can read them.
 */
package ui.employment_collect.job

import http.api.QueryData
import model.CollectJobListResp

/**
 * 主请求配置的方法引用
 */
class JobRequestBuilder(
    internal val viewModel: JobViewModel,
    internal val pageNumber: Int,
    internal val dataCallback: Function1<Boolean, Unit>,
    internal val completeCallback: Function0<Unit>,
    internal val errorCallback: Function1<String, Unit>
) : Function1<QueryData<CollectJobListResp>, Unit> {
    /**
     * Only the success callback is set here; the query's fail callback is left as it is.
     */
    override fun invoke(queryData: QueryData<CollectJobListResp>) {
        // 设置成功回调
        queryData.setOnSuccessFun(
            JobListResponseHandler(this, queryData)
        )
    }
}
