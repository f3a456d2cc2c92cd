/*
 * Sets up a banner QueryData with a success handler and a failure handler, both reading this
 * object's view model and callback.
 */
package ui.employment

import http.api.QueryData
import model.BannerBean

internal class BannerRequestLambda(
    val viewModel: EmploymentViewModel,
    val callback: (List<BannerBean>?) -> Unit
) : Function1<QueryData<List<BannerBean>>, Unit> {
    override fun invoke(query: QueryData<List<BannerBean>>) {
        query.setOnSuccessFun(BannerResponseHandler(this));
        query.setOnFailFun(BannerErrorHandler(this));
    }
}
