/*
 * Attaches success and failure handlers to a home-response query for the city, specialty and
 * category ids given at construction. On success, the response's banner fields go to the view
 * model's setBannerInfo. On failure, the error is shown as a toast and the course request still
 * goes ahead.
 */
package ui.new_home1_3

import http.api.QueryData
import model.HomeResponse
import util.toast

internal class BannerQueryInit(
    private val viewModel: NewHomeViewModel1_3,
    private val cityId: String,
    private val specialtyId: String,
    private val categoryId: String
) : (QueryData<HomeResponse>) -> Unit {
    override fun invoke(queryData: QueryData<HomeResponse>) {
        configureBannerQuery(queryData)
    }

    fun configureBannerQuery(queryData: QueryData<HomeResponse>) {
        queryData.setOnSuccessFun { homeResponse, response ->
            viewModel.setBannerInfo(cityId, specialtyId, categoryId, homeResponse?.topPic,
                    homeResponse?.kongPic, homeResponse?.livePic, homeResponse?.topNews,
                    homeResponse?.topJobs)
        }
        queryData.setOnFailFun { error, code ->
            error.toast()
            // The course request receives null in place of the banner data that never arrived, so
            // courses still load after a banner failure.
            viewModel.getIndexCourseInfo(null, cityId, specialtyId, categoryId, null, null)
        }
    }
}
