/*
 * On each emitted value, has the view model load the post list with the activity's success,
 * failure and completion handlers.
 */
package ui.post_list

class PostListObserver(private val activity: PostListActivity) :
    ((Int) -> Unit) {
    override fun invoke(it: Int) {
        observePostList(it)
    }

    private fun observePostList(it: Int) {
        activity.mViewModel.getPostListInfo(
            activity::loadDataSuccess,
            activity::loadDataFail,
            activity::refreshComplete
        )
    }
}
