package base

/**
 * Older callback shape for http(request, callback): the answer's data is read as T.
 */
abstract class SingleHttpRequest<T> {

    abstract fun onSucceeded(data: T?)

    open fun onFailure(code: Int, msg: String?) {
    }
}
