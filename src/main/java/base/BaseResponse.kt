package base

/**
 * The answer envelope under the name the older view models import.
 */
typealias BaseResponse<T> = http.api.BaseResponse<T>
