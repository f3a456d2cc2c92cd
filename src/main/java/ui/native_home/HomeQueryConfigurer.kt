/*
 * Sets up the home query so that every outcome first clears the view model's data and, where a
 * response exists, stores it as banner info.
 */
package ui.native_home

import http.api.QueryData

import model.HomeResponse

internal class HomeQueryConfigurer(
    private val viewModel: NativeHomeViewModel,
    private val onDone: () -> Unit,
    private val onEmpty: () -> Unit,
) : ((QueryData<HomeResponse>) -> Unit) {
    override fun invoke(queryData: QueryData<HomeResponse>) {
        queryData.setOnSuccessFun { result, _ ->
            viewModel.clearData()
            result?.let(viewModel::setBannerInfo)
            // A live success or failure both chain into the course-list request with the same
            // onDone and onEmpty; a cached result only fills banners.
            viewModel.getIndexCourseList(onDone, onEmpty)
        }
        queryData.setOnFailFun { _, _ ->
            viewModel.clearData()
            viewModel.getIndexCourseList(onDone, onEmpty)
        }
        queryData.setOnCacheFun { result, _ ->
            viewModel.clearData()
            result?.let(viewModel::setBannerInfo)
        }
    }
}
