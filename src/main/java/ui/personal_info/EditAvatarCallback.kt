/*
 * Wires an avatar-edit request's QueryData to the given callbacks: success passes the returned
 * avatar, and failure passes the error string.
 */
package ui.personal_info

import http.api.QueryData
import model.Avatar

internal class EditAvatarCallback(private val editAvatarSuc: (String) -> Unit, private val editAvatarFail:(String) -> Unit):(QueryData<Avatar>) -> Unit {

    override fun invoke(queryData: QueryData<Avatar>) {
        configure(queryData)
    }
    private fun configure(queryData: QueryData<Avatar>) {
        // A null body or a null avatar skips editAvatarSuc, so neither callback runs.
        queryData.onSuccessFun = { t, _ ->
            t?.avatar?.let { editAvatarSuc(it) }
        }
        queryData.onFailFun = { error, _ ->
            editAvatarFail(error)
        }
    }
}
