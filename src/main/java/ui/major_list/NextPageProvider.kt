package ui.major_list

/**
 * 进入下一页的函数提供者
 * @param viewModel 专业列表vm
 */
class NextPageProvider(val viewModel: MajorListViewModel) : () -> Int {

    /**
     * A null page counts as 0, so the first request asks for page 1; a failed page is asked again.
     */
    override fun invoke(): Int = (viewModel.pageLiveData.value ?: 0) + if (viewModel.lastPageFailed) 0 else 1

}
