/*
 * Wires a gender-edit request's QueryData to the given callbacks, calling editGenderSuc on success
 * and passing the error string to editGenderFail on failure.
 */
package ui.personal_info

import http.api.QueryData

internal class EditGenderCallback(private val editGenderSuc: () -> Unit, private val editGenderFail:(String) -> Unit):(QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configure(queryData)
    }
    private fun configure(queryData: QueryData<Any>) {
        queryData.onSuccessFun = { _, _ ->
            editGenderSuc()
        }
        queryData.onFailFun = { error, _ ->
            editGenderFail(error)
        }
    }
}
