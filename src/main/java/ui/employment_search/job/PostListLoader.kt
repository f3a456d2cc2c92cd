/*
 * Starts a post list request on the fragment's view model and routes its success and failure back
 * to the fragment.
 */
package ui.employment_search.job

class PostListLoader(
    private val fragment: JobFragment
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        loadPostList(page)
    }

    private fun loadPostList(page: Int) {
        // New callback objects that wrap the fragment are made for each request.
        fragment.mViewModel.getPostListInfo(
            LoadDataSuccessReference(fragment),
            LoadDataFailReference(fragment)
        )
    }
}
