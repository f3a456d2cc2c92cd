/*
 * Configures a banner query by registering success and failure handlers, each given this object so
 * they can reach the shared view model through viewModel.
 */
package ui.excellent_course

import http.api.QueryData
import model.BannerBean

class BannerRequestCallback(viewModel: ExcellentCourseViewModel):(QueryData<List<BannerBean>>)->Unit{
    internal val viewModel: ExcellentCourseViewModel
    init {
        this.viewModel = viewModel
    }
    override fun invoke(query:QueryData<List<BannerBean>>){query.setOnSuccessFun(BannerSuccessCallback(this))
        query.setOnFailFun(BannerFailCallback(this))
    }
}
