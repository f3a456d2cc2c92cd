/*
 * Sets up a PolyvParams query by installing its success and failure handlers.
 */
package ui.course_detail

import http.api.QueryData
import model.PolyvParams

internal class ParamsQueryConfigurer(
    val callback: (String, String, String, String) -> Unit
) : (QueryData<PolyvParams>) -> Unit {

    override fun invoke(q: QueryData<PolyvParams>) {
        // The success handler keeps a reference to this configurer so it can reach callback later.
        q.onSuccessFun = PolyvParamsCallback(this)
        q.onFailFun = ParamsErrorToast
    }
}
