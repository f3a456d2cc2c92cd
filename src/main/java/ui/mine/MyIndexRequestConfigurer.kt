/*
 * Configures a MyIndexInfo query by installing an UpdateMineInfoHandler as its success callback.
 * The handler reaches the held view model back through this object. Only the success callback is
 * set here.
 */
package ui.mine

import http.api.QueryData
import model.MyIndexInfo

internal class MyIndexRequestConfigurer(
    val viewModel: MineViewModel
) : (QueryData<MyIndexInfo>) -> Unit {

    override fun invoke(p1: QueryData<MyIndexInfo>) {
        configureMyIndex(
            p1
        )
    }

    fun configureMyIndex(query: QueryData<MyIndexInfo>) {
        with(query) {
            onSuccessFun = UpdateMineInfoHandler(
                this@MyIndexRequestConfigurer
            )
        }
    }
}
