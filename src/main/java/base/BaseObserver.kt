package base

import http.api.QueryData

/**
 * Older callback shape for request.http(...): success gets the whole answer, failure the message.
 */
abstract class BaseObserver<T> : (QueryData<T>) -> Unit {

    abstract fun getRequestTag(): Any?

    abstract fun postRequestError(requestTag: Any?, errorMsg: String?)

    abstract fun postRequestSuccess(requestTag: Any?, data: BaseResponse<T>)

    override fun invoke(queryData: QueryData<T>) {
        // A null tag keeps the view model's own tag.
        getRequestTag()?.let { queryData.tag = it }
        queryData.onSuccessFun = { _, response -> postRequestSuccess(getRequestTag(), response) }
        queryData.onFailFun = { error, _ -> postRequestError(getRequestTag(), error) }
    }
}
