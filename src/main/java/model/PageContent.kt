package model

/**
 * One page of a list as the server sends it ({..., data:[...]}), read through list.
 */
class PageContent<T>(val data: List<T>? = null) {
    val list: List<T>?
        get() = data
}
