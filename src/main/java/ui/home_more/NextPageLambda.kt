package ui.home_more

//获取下一页Lambda类，辅助loadData函数实现
class NextPageLambda(private val viewModel: HomeMoreViewModel) : () -> Int {
    override fun invoke() = run { nextPage() }
    /**
     * Page after the current one, or the current one again after it failed; an unset page counts
     * as 0, giving 1.
     */
    private fun nextPage(): Int = (viewModel.pageLiveData.value ?: 0) + if (viewModel.lastPageFailed) 0 else 1
}
