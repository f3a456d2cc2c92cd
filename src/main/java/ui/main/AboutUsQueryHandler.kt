/*
 * Wraps an about-us query so that its success callback passes the returned app version to
 * onSuccess, but only when the response has isNew equal to 1.
 */
package ui.main

import http.api.QueryData
import model.AboutUsInfo
import model.AppVersion

/**
 * 获取关于我们信息
 *
 */
class AboutUsQueryHandler(private val onSuccess: (AppVersion?) -> Unit) : (QueryData<AboutUsInfo>) -> Unit {
    override fun invoke(queryData: QueryData<AboutUsInfo>) {
        configureAboutUs(queryData)
    }

    private fun configureAboutUs(queryData: QueryData<AboutUsInfo>) {
        queryData.setOnSuccessFun { aboutUsInfo, _ ->
            if (aboutUsInfo?.isNew == 1) {
                onSuccess(aboutUsInfo?.appVersion)
            }
        }
    }
}
