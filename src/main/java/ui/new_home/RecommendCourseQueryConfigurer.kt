/*
 * Sets a paged recommended-course query: success appends the page's courses to the view model's
 * list and reports whether the last page was reached; failure passes the error text to onError.
 */
package ui.new_home

import http.api.QueryData
import model.OnLineCourse

class RecommendCourseQueryConfigurer(
    private val viewModel: NewHomeViewModel,
    private val currentPage: Int,
    private val onComplete: (Boolean) -> Unit, // 查询结束后的回调，参数表示是否已到最后一页
    private val onError: (String) -> Unit      // 报错时的回调
) : (QueryData<OnLineCourse>) -> Unit {

    override fun invoke(query: QueryData<OnLineCourse>) {
        configure(query)
    }

    private fun configure(data: QueryData<OnLineCourse>) {
        data.setOnSuccessFun { onLineCourse, response ->
            val totalPages = onLineCourse?.pages ?: 0
            // Example: page 3 of 3 gives true; a missing page count becomes 0, so any page counts
            // as the last.
            val isComplete = currentPage >= totalPages

            viewModel.recommendCourseLivaData.setValueProperty { list ->
                if (currentPage == 1) {
                    list.clear()
                }
                list.addAll(onLineCourse?.data ?: ArrayList())
                onComplete(isComplete)
            }
        }

        data.setOnFailFun { error, code ->
            onError(error)
        }
    }
}
