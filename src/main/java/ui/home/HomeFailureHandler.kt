/*
 * When the home request fails, clears the view model's data and still requests the course list
 * with the owner's callbacks.
 */
package ui.home

/**
 * 首页接口失败时仍继续请求课程列表。
 */
internal class HomeFailureHandler(
    private val owner: HomeQueryConfigurer,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, data: Int) {
        owner.viewModel.clearData()
        owner.viewModel.getIndexCourseList(owner.onSuccessCallback, owner.onFailureCallback)
    }

}
