/*
 * Attaches an avatar upload query's success and fail hooks, through small wrapper objects, to the
 * two callbacks given at construction.
 */
package ui.basic_info

import http.api.QueryData
import model.Avatar

internal class AvatarRequestBinder(
    val onSuccess: (avatarUrl: String) -> Unit,
    val onFail: (msg: String) -> Unit
) : (QueryData<Avatar>) -> Unit {
    override fun invoke(query: QueryData<Avatar>) {
        query.onSuccessFun = AvatarUploadSuccess(this)
        query.onFailFun = AvatarUploadFail(this)
    }
}
